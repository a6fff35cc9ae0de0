/*
 * Room visibility screen where the owner picks hidden, public or password access. Each onResume
 * fetches the room setting into roomSetting, which drives the VIP views and the status highlight.
 * Each choice calls saveRoomSetting with a status code (0 hidden, 1 public, 2 password). On
 * success it highlights the new status at once and then reloads the setting from the server. The
 * room id and name are injected through ARouter's Autowired fields.
 */
package com.eltalin.room.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.MyRoomSettingResponse;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.room.R;

import roomdialog.PasswordDialog;

import app.common.RechargeNavigator;

import tracking.PageTracker;

@Route(path = "/activity/ChatRoomLockActivity")
public class ChatRoomLockActivity extends BaseActivity {
    public LinearLayout publicLayout, hideLayout, passwdLayout;
    public ImageView publicStatus, hideStatus, passwdStatus;
    public TextView passwdLabel, passwd, openVip;
    /**
     * Null until the first load; onPasswdClick ignores taps while it is null. A null reply also
     * resets it to null.
     */
    public MyRoomSettingResponse roomSetting;
    /**
     * roomId is sent with every settings request; roomName is only passed to click tracking.
     */
    @Autowired
    String roomId, roomName, nobleUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room_lock;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.chat_room_setting);
        publicLayout = findViewById(R.id.ll_public);
        hideLayout = findViewById(R.id.ll_hide);
        passwdLayout = findViewById(R.id.ll_passwd);

        publicStatus = findViewById(R.id.iv_public_status);
        hideStatus = findViewById(R.id.iv_hide_status);
        passwdStatus = findViewById(R.id.iv_passwd_status);

        passwdLabel = findViewById(R.id.tv_set_passwd_label);
        passwd = findViewById(R.id.tv_set_passwd);
        openVip = findViewById(R.id.tv_open_vip);
        publicLayout.setOnClickListener(this);
        hideLayout.setOnClickListener(this);
        passwdLayout.setOnClickListener(this);
        passwd.setOnClickListener(this);
        openVip.setOnClickListener(this);
    }

    public final void loadRoomSetting() {
        BizLayer.getInstance().getChatRoomModule().getMyRoomSetting(roomId, new AresSubscriber<MyRoomSettingResponse>() {
            @Override
            public void onSuccess(MyRoomSettingResponse s) {
                roomSetting = s;
                if (roomSetting == null) {
                    return;
                }
                updateVipViews();
            }
        });
    }

    public final void openVipPage() {
        RechargeNavigator.openMemberPageAfterConfig();
    }

    public final void onPasswdClick() {
        if (roomSetting == null) {
            return;
        }
        // A VIP with no saved password gets the password dialog. A VIP who already has a password
        // switches to status 2 and resends that password. Anyone else gets a toast.
        if (roomSetting.getIsVip() > 0) {
            if (roomSetting.getRoomPwd().length() == 0) {
                showPasswordDialog();
            } else {
                saveRoomSetting(roomSetting.getRoomPwd(), 2);
            }
        } else {
            ToastUtil.showMessage("请开通VIP");
        }
    }

    public final void showPasswordDialog() {
        // The confirmed text is saved with status 2.
        PasswordDialog dialog = DialogLauncher.showDialog(mActivity, PasswordDialog.class);
        dialog.setOnConfirmListener(new PasswordDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String passwd) {
                saveRoomSetting(passwd, 2);
            }
        });
    }

    public void saveRoomSetting(String passwd, final int status) {
        // The progress indicator is closed in onFinallyEnd, so it closes after both success and
        // failure.
        showMProgress();
        BizLayer.getInstance().getChatRoomModule().setRoomSetting(roomId, passwd, status, new AresSubscriber<Object>() {
            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }

            @Override
            public void onSuccess(Object s) {
                // The chosen status is highlighted before the reload returns. updateVipViews then
                // redraws it from the server's value.
                updateStatusViews(status);
                loadRoomSetting();
            }
        });
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.ll_public) {
            // Public and hidden both send an empty password.
            saveRoomSetting("", 1);
        } else if (viewId == R.id.ll_hide) {
            saveRoomSetting("", 0);
        } else if (viewId == R.id.ll_passwd) {
            PageTracker.getInstance().trackUserClick(roomId, roomName, "设置密码");
            onPasswdClick();
        } else if (viewId == R.id.tv_set_passwd) {
            PageTracker.getInstance().trackUserClick(roomId, roomName, "设置密码");
            showPasswordDialog();
        } else if (viewId == R.id.tv_open_vip) {
            openVipPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes VIP state and status after returning from other
        // screens, such as the member page.
        loadRoomSetting();
    }


    public final void updateVipViews() {
        // The non-VIP branch leaves the visibility of the passwd text unchanged.
        if (roomSetting.getIsVip() > 0) {
            openVip.setVisibility(View.GONE);
            passwdLabel.setVisibility(View.GONE);
            passwd.setText(roomSetting.getRoomPwd());
            passwd.setVisibility(View.VISIBLE);
        } else {
            passwdLabel.setVisibility(View.VISIBLE);
            openVip.setVisibility(View.VISIBLE);
        }
        updateStatusViews(roomSetting.getStatus());
    }

    // 0：隐藏，1：公开，2：密码
    public final void updateStatusViews(int status) {
        // The selected row gets the color_F5F5F7 background and its check icon; the other two rows
        // get white and hidden icons. Any status other than 0, 1 or 2 changes nothing.
        if (status == 0) {
            publicLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.white));
            hideLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.color_F5F5F7));
            passwdLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.white));
            publicStatus.setVisibility(View.GONE);
            hideStatus.setVisibility(View.VISIBLE);
            passwdStatus.setVisibility(View.GONE);
        } else if (status == 1) {
            publicLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.color_F5F5F7));
            hideLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.white));
            passwdLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.white));
            publicStatus.setVisibility(View.VISIBLE);
            hideStatus.setVisibility(View.GONE);
            passwdStatus.setVisibility(View.GONE);
        } else if (status == 2) {
            publicLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.white));
            hideLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.white));
            passwdLayout.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.color_F5F5F7));
            publicStatus.setVisibility(View.GONE);
            hideStatus.setVisibility(View.GONE);
            passwdStatus.setVisibility(View.VISIBLE);
        }
    }

}
