/*
 * Shows a two-row list, reusing the settings layout and SettingAdapter, that opens either the user
 * agreement or the privacy policy as a web page. The user-agreement link comes from the system
 * config held by DeviceInfoProvider. The privacy link is built from base-module string resources.
 */
package com.eltalin.mine.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.R;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.entity.mine.setting.SettingEntry;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;

import app.common.ClickUtils;

import navigation.LoginHelpNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import setting.SettingAdapter;

import config.DeviceInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class UserAgreementActivity extends BaseActivity {

    /**
     * Starts the screen with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Uses the mine module's settings layout and list id, written with full names because the
        // imported R here is the base module's.
        return com.eltalin.mine.R.layout.activity_setting;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("个人信息与隐私保护");
        RecyclerView recyclerView = (RecyclerView) findViewById(com.eltalin.mine.R.id.setting_rv);
        BaseQuickAdapter adapter = new SettingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        List<SettingEntry> data = new ArrayList<>();
        data.add(new SettingEntry(1, mActivity.getString(com.eltalin.mine.R.string.yonghuxieyi)));
        data.add(new SettingEntry(2,  mActivity.getString(com.eltalin.mine.R.string.yinsi_zhengce)));
        // setList replaces whatever the adapter held with these two rows.
        adapter.setList(data);
        adapter.setOnItemClickListener(
                (baseAdapter, itemView, position) -> {
                    onItemClicked(data, baseAdapter, itemView, position);
                });
    }

    /**
     * Both row types here are local to this screen: 1 is the user agreement and 2 is the privacy
     * policy, separate from the types in SettingActivity.
     */
    private void onItemClicked(List<SettingEntry> data,
                               BaseQuickAdapter baseAdapter, View itemView, int position) {
        // Taps that follow the previous one too closely are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Fetched on each tap, so a config that arrives after the screen opens is still used. It
        // can be null.
        SystemConfigEntity systemConfig = DeviceInfoProvider.getInstance().getSystemConfig();
        switch (data.get(position).getType()) {
            case 1:
                // 用户协议
                if (systemConfig != null) {
                    LoginHelpNavigator.openWebPage(systemConfig.getUserxieyi());
                }
                break;
            case 2:
                // 隐私政策
                LoginHelpNavigator.openWebPage(String.format(getString(R.string.user_privacy_url)
                        , getString(R.string.api_domain)));
                break;
        }
    }

}
