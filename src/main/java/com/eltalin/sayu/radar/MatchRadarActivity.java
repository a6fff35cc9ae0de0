/*
 * Shows a match screen that sets the signed-in user's profile beside the profile carried in an
 * injected RxLoveBellContent, and lets the user go back, pause the radar or start a chat.
 * installViews binds the views and click listeners, then fills both halves through updateProfiles.
 * Pausing goes through a confirm dialog, then hides the pause button and posts a RadarEvent on the
 * RxBus. Chat sends a LoveBellChat request for the receiver uid and closes the screen whichever
 * way it ends, opening the chat only on success.
 */
package com.eltalin.sayu.radar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.user.PersonalDetailBasic;
import com.eltalin.base.rongyun.custom.RxLoveBellContent;
import com.eltalin.base.rxbus.sayu.RadarEvent;
import com.eltalin.base.widget.tui.TUITextView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import app.dialog2.AgreementDialogContract;

import navigator.UserProfileNavigator;

import util.ScreenUtils;

import tracking.PageTracker;

@Route(path = "/radar/MatchRadarActivity")
public class MatchRadarActivity extends BaseActivity {

    /**
     * Filled by ARouter from the route extras and may be null; then the other half stays blank and
     * the chat button does nothing.
     */
    @Autowired
    RxLoveBellContent loveBellContent;

    public RoundImageView selfAvatar;
    public RoundImageView otherAvatar;
    public TextView selfName;
    public TextView otherName;
    public TUITextView selfGender;
    public TUITextView otherGender;


    @Override
    public int getLayoutId() {
        return R.layout.activity_match_radar;
    }

    @Override
    public void installViews() {
        setFullScreen(true);
        selfAvatar = findViewById(R.id.img_self_avatar);
        otherAvatar = findViewById(R.id.img_other_avatar);
        selfName = findViewById(R.id.tv_self_name);
        otherName = findViewById(R.id.tv_other_name);
        selfGender = findViewById(R.id.tv_self_gender);
        otherGender = findViewById(R.id.tv_other_gender);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_pause).setOnClickListener(this);
        findViewById(R.id.tv_chat).setOnClickListener(this);

        // Must run after the findViewById calls above, since updateProfiles writes into these view
        // fields.
        updateProfiles();
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, so its own handling still runs before the id checks
        // below.
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_pause) {
            // The cancel and confirm labels, body text and title reach the dialog as its
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putString("intent_cancel", "取消");
            bundle.putString("intent_submit", "确定");
            bundle.putString("intent_content", "暂停恋爱雷达后，你将不会再收到任何安排好的匹配");
            bundle.putString("intent_title", "确定要暂停吗？");

            // Arguments and listener are attached to the same instance that showDialog returns.
            AgreementDialogContract dialog = (AgreementDialogContract) DialogLauncher.showDialog(this, AgreementDialogContract.class);
            dialog.setArguments(bundle);
            dialog.setListener(new AgreementDialogContract.DialogListener() {
                @Override
                public void selectCancel() {
                    dialog.dismiss();
                }

                @Override
                public void selectSubmit() {
                    dialog.dismiss();
                    // Hiding the button stops a second pause from this screen, and the event lets
                    // other subscribers react to the pause.
                    findViewById(R.id.tv_pause).setVisibility(View.GONE);
                    RxBus.getDefault().post(new RadarEvent());
                }
            });
        } else if (v.getId() == R.id.tv_chat) {
            // Without the injected content there is no receiver uid to chat with, so the tap is
            // ignored.
            if (loveBellContent == null) {
                return;
            }

            BizLayer.getInstance().getMainModule().LoveBellChat(String.valueOf(loveBellContent.getReceiverUid()), new AresSubscriber<Object>() {
                @Override
                public void onError(int code, String errMsg) {
                    super.onError(code, errMsg);
                    // Code 390 adds a specific toast, but every error, 390 included, then closes
                    // the screen.
                    if (code == 390) {
                        ToastUtil.showMessage("该用户已被别人领走~");
                    }
                    MatchRadarActivity.this.finish();
                }

                @Override
                public void onSuccess(Object object) {
                    // The screen closes first, then the chat opens with the receiver's uid and
                    // nickname and a click event is tracked.
                    MatchRadarActivity.this.finish();
                    UserProfileNavigator.openChat(String.valueOf(loveBellContent.getReceiverUid()), loveBellContent.getNickName());
                    PageTracker.getInstance().trackEvent("恋爱铃弹窗", "点击进入");
                }
            });
        }
    }

    public final void updateProfiles() {
        // The self half is filled only when the session holds a profile; otherwise those views
        // keep their layout defaults.
        if (AppSession.getPersonalDetail() != null) {
            PersonalDetailBasic basic = AppSession.getPersonalDetail().getBasic();
            // Both avatars load at 88dp converted to pixels, so the two halves match in size.
            ImageLoader.loadImage(this, basic.getCurrentAvatar(), selfAvatar, ScreenUtils.dp2px(88.0F));
            selfName.setText(basic.getUserName());
            // Numeric gender 1 leaves the view unselected and any other value selects it, e.g.
            // gender 2 gives setSelected(true).
            selfGender.setSelected(basic.getGender() != 1);
            selfGender.setText(String.valueOf(basic.getAge()));
        }

        if (loveBellContent != null) {
            ImageLoader.loadImage(this, loveBellContent.getAvatar(), otherAvatar, ScreenUtils.dp2px(88.0F));
            otherName.setText(loveBellContent.getNickName());
            // Here gender is a string: only "1" unselects, and a null gender selects, because
            // "1".equals(null) is false.
            otherGender.setSelected(!"1".equals(loveBellContent.getGender()));
            otherGender.setText(String.valueOf(loveBellContent.getAge()));
        }
    }
}
