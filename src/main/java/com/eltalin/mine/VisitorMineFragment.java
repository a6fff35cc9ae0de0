/*
 * Shows a page whose only action is its login button, which posts a ShowLoginTipsDialogEvent on
 * the default RxBus for a subscriber to show the login prompt. It starts no network requests.
 */
package com.eltalin.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.eventbus.ShowLoginTipsDialogEvent;
import com.eltalin.base.eventbus.base.RxBus;

@Route(path = "/mine/VisitorMineFragment")
public class VisitorMineFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_mine;
    }

    @Override
    public void installViews() {
        findViewById(R.id.tv_login).setOnClickListener(v -> RxBus.getDefault().post(new ShowLoginTipsDialogEvent()));
    }

    @Override
    public void netWorkRequest() {

    }
}
