/*
 * Base fragment for screens with video-match and call-match buttons: installViews wires both,
 * onClick turns each into a JSON event string, and routerClick passes the parsed event to
 * BaseChatFragment.handleEvent unless the user is already in a call.
 */
package com.eltalin.room;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.guaizhu.pbase.util.ToastUtil;

import util.BaseChatFragment;

public abstract class BaseRouterFragment extends BaseFragment {

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);

        if (viewId == R.id.iv_live_song) {
            String str = "{\"event\":\"MAIN_DIALOG_MATCH_VIDEO\"}";
            routerClick(str);
        } else if (viewId == R.id.iv_make_friend_party) {
            // 交友
            String str = "{\"event\":\"MAIN_DIALOG_MATCH_CALL\"}";
            routerClick(str);
        }
    }

    public final void routerClick(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        // The call service is looked up through ARouter on each click; any state above 0 counts as
        // an ongoing call and blocks the event with a toast.
        ICallService icallService = ARouter.getInstance().navigation(ICallService.class);
        int state = icallService.getCurrentCallState();
        if (state > 0) {
            ToastUtil.showMessage("您当前正在通话中～");
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(str);
            BaseChatFragment.handleEvent(jsonObject);
        } catch (Exception e) {
            ToastUtil.showMessage(str);
        }
    }

    @Override
    public void installViews() {
        findViewById(R.id.iv_live_song).setOnClickListener(this);
        findViewById(R.id.iv_make_friend_party).setOnClickListener(this);
    }

}
