/*
 * A settings screen for message and media preferences. Some of its choices are kept only on the
 * device in LocalPreferenceStore: personalized push, voice auto-play per user, and the
 * "dynamic_video" option. Two switches, auto-greet and love-bell, are read from and written back
 * to the server through BizLayer's system module. installViews wires every click, restores the
 * local state, then calls loadGeneralSettings to fill the two server switches. The two clear
 * actions go through a confirm dialog before calling messageService.
 */
package com.eltalin.mine.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.message.IMessageService;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sysconfig.GeneralSetEntity;
import com.eltalin.base.rxbus.main.RongYunMessgaeChangeEvent;
import com.eltalin.base.widget.toggle.SwitchView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.mine.R;
import com.eltalin.network.response.HttpResponse;

import common.DialogUtil;

import util.LocalPreferenceStore;

import messaging.MessageCallback;

public class MessageDeleteActivity extends BaseActivity {

    /**
     * These three icons act as one single-choice marker for the "dynamic_video" option; every code
     * path that changes them shows exactly one and hides the other two.
     */
    public ImageView wifi4gIcon;
    public ImageView wifiIcon;
    public ImageView closeIcon;
    public SwitchView pushSwitch;
    public SwitchView autoGreetSwitch;
    public SwitchView autoPlayVoiceSwitch;
    public SwitchView loveBellSwitch;

    @Autowired
    IMessageService messageService;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, MessageDeleteActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_delete;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.setting_common);
        findViewById(R.id.clear_msg_list).setOnClickListener(this);
        findViewById(R.id.clear_chat_history).setOnClickListener(this);
        findViewById(R.id.tv_wifi_4g).setOnClickListener(this);
        findViewById(R.id.tv_wifi).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.rl_clear_msg_list).setOnClickListener(this);
        findViewById(R.id.rl_chat_msg).setOnClickListener(this);
        wifi4gIcon = findViewById(R.id.iv_wifi_4g);
        wifiIcon = findViewById(R.id.iv_wifi);
        closeIcon = findViewById(R.id.iv_close);

        // The key is the literal string shown, shared with togglePersonalizedPush; when nothing is
        // stored the value defaults to true, so push starts on.
        Boolean push = LocalPreferenceStore.getInstance().get("个性化推送", true);
        pushSwitch = findViewById(R.id.switch_view_push);
        pushSwitch.setChecked(push);
        pushSwitch.setOnClickListener(v -> togglePersonalizedPush(v));

        autoGreetSwitch = findViewById(R.id.switch_view);
        autoGreetSwitch.setOnClickListener(v -> {
            onAutoGreetClick(v);
        });
        autoPlayVoiceSwitch = findViewById(R.id.sv_auto_play_switch_view);
        // The key is prefixed with the current user id, so each account keeps its own auto-play
        // choice; it defaults to false.
        Boolean voiceSwitch = LocalPreferenceStore.getInstance().get(AppSession.getUserId() + "_auto_play_voice", false);
        autoPlayVoiceSwitch.setChecked(voiceSwitch);
        autoPlayVoiceSwitch.setOnClickListener(v -> {
            // Whatever checked state the switch reports when the click listener runs is stored as
            // is.
            boolean result = autoPlayVoiceSwitch.isChecked();
            LocalPreferenceStore.getInstance().put(AppSession.getUserId() + "_auto_play_voice", result);
        });
        loveBellSwitch = findViewById(R.id.switch_love_jingle);
        loveBellSwitch.setOnClickListener(v -> {
            onLoveBellClick(v);
        });


        // With the empty default, or any value other than the three cases, no branch matches and
        // the icons keep their layout visibility.
        String val = LocalPreferenceStore.getInstance().get("dynamic_video", "");
        switch (val) {
            case "close":
                wifi4gIcon.setVisibility(View.GONE);
                wifiIcon.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
                break;
            case "wifi":
                wifi4gIcon.setVisibility(View.GONE);
                wifiIcon.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.GONE);
                break;
            case "all":
                wifi4gIcon.setVisibility(View.VISIBLE);
                wifiIcon.setVisibility(View.GONE);
                closeIcon.setVisibility(View.GONE);
                break;
        }
        // This runs last, after all views are bound, because the server response writes into
        // autoGreetSwitch and loveBellSwitch.
        loadGeneralSettings();
    }

    @Override
    public void onClick(View view) {
        // Each action listens on two ids, a label and its row, so a tap on either does the same
        // thing.
        int vId = view.getId();
        if (vId == R.id.clear_msg_list || vId == R.id.rl_clear_msg_list) {
            showClearMessageListDialog();
        } else if (vId == R.id.clear_chat_history || vId == R.id.rl_chat_msg) {
            showClearAllMessagesDialog();
        } else if (vId == R.id.tv_wifi_4g) {
            wifi4gIcon.setVisibility(View.VISIBLE);
            wifiIcon.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
            // These stored strings "all", "wifi" and "close" must match the cases read back in
            // installViews.
            LocalPreferenceStore.getInstance().put("dynamic_video", "all");
        } else if (vId == R.id.tv_wifi) {
            wifi4gIcon.setVisibility(View.GONE);
            wifiIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
            LocalPreferenceStore.getInstance().put("dynamic_video", "wifi");
        } else if (vId == R.id.tv_close) {
            wifi4gIcon.setVisibility(View.GONE);
            wifiIcon.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
            LocalPreferenceStore.getInstance().put("dynamic_video", "close");
        }
    }

    public void showClearAllMessagesDialog() {
        // Only the sure button clears anything; cancel just closes the dialog.
        DialogUtil.showConfirmDialog(mActivity, mActivity.getString(R.string.setting_clear_msg_all), mActivity.getString(R.string.cancel), mActivity.getString(R.string.sure), new DialogUtil.ConfirmListener() {
            @Override
            public void onSureClick() {
                clearAllMessages();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * This is static and ignores the view: it negates the stored value, so a default-true store
     * becomes false on the first tap.
     */
    public static void togglePersonalizedPush(View view) {
        Boolean result = LocalPreferenceStore.getInstance().get("个性化推送", true);
        LocalPreferenceStore.getInstance().put("个性化推送", !result);
    }

    // The server uses "0" for on and "1" for off.
    private void onAutoGreetClick(View view) {
        boolean enabled = autoGreetSwitch.isChecked();
        // For example, a checked switch sends "0" and an unchecked one sends "1".
        String value = enabled ? "0" : "1";
        updateAutoGreetSwitch(value);
    }

    private void onLoveBellClick(View view) {
        boolean enabled = loveBellSwitch.isChecked();
        String value = enabled ? "0" : "1";
        updateLoveBellSwitch(value);
    }

    /**
     * The progress dialog opened here is closed by both callbacks; on success the posted
     * RongYunMessgaeChangeEvent lets RxBus subscribers elsewhere refresh their message views.
     */
    public void clearAllMessages() {
        showMProgress();
        messageService.unregisterListener(new MessageCallback() {
            @Override
            public void onSuccess() {
                closeProgress();
                ToastUtil.showMessage("清除成功");
                RxBus.getDefault().post(new RongYunMessgaeChangeEvent());
            }

            @Override
            public void onError(int code, String info) {
                closeProgress();
            }
        });
    }

    public void showClearMessageListDialog() {
        DialogUtil.showConfirmDialog(mActivity, mActivity.getString(R.string.setting_clear_msg_list), mActivity.getString(R.string.cancel), mActivity.getString(R.string.sure), new DialogUtil.ConfirmListener() {
            @Override
            public void onSureClick() {
                clearMessageList();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Unlike clearAllMessages, this shows no progress dialog and posts no event; only success
     * gives feedback, a toast.
     */
    public void clearMessageList() {
        messageService.addListener(new MessageCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showMessage("清除成功");
            }

            @Override
            public void onError(int code, String info) {

            }
        });
    }

    public final void loadGeneralSettings() {
        // The loading view is replaced in onSuccess even when data is null.
        showLoadingView();
        BizLayer.getInstance().getSystemModule().getGeneralSettings(new AresSubscriber<GeneralSetEntity>() {
            @Override
            public void onSuccess(GeneralSetEntity data) {
                showNormalView();
                if (data == null) {
                    return;
                }
                try {
                    // Only "1" means off; "0", null or any other value shows the switch as
                    // checked. Exceptions from the getters or setters are caught and printed, so
                    // the screen stays up.
                    autoGreetSwitch.setChecked(!"1".equals(data.getAutoGreetSwitch()));
                    loveBellSwitch.setChecked(!"1".equals(data.getLoveBellSwitch()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * onSuccess does nothing with the response, so the switch's state on screen is never
     * reconciled with the server here.
     */
    public final void updateAutoGreetSwitch(String value) {
        BizLayer.getInstance().getSystemModule().modifyGeneralSettings("autoGreetSwitch", value, new AresSubscriber<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse data) {
            }
        });
    }

    public final void updateLoveBellSwitch(String value) {
        BizLayer.getInstance().getSystemModule().modifyGeneralSettings("loveBellSwitch", value, new AresSubscriber<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse data) {

            }
        });
    }
}
