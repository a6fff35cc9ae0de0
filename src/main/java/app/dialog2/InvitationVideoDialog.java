/*
 * Shows one invited user as a card with a looping video or an avatar, the name, gender and age, a
 * per-minute price and a tip, plus actions to call, say hi, or load another user. bindView reads
 * the entity from the arguments, binds views, wires the click handlers and then renders the card
 * through fillViews. The refresh action fetches a new entity from the network and re-renders the
 * same dialog through the static helpers. The video view comes from a shared manager under a fixed
 * key, which onDestroyView releases.
 */
package app.dialog2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.common.VideoManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.R;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.InvitationVideoEntity;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.tui.TUIImageView;
import com.eltalin.base.widget.tui.TUILinearLayout;
import com.eltalin.base.widget.tui.TUIView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;

public class InvitationVideoDialog extends BaseDialogFragment {

    /**
     * Static helpers let the anonymous network callbacks replace the entity, re-render, and reach
     * the say-hi flag on this dialog instance.
     */
    public static void setInvitation(InvitationVideoDialog d, InvitationVideoEntity entity) {
        d.invitation = entity;
    }

    public static void refresh(InvitationVideoDialog d) {
        d.fillViews();
    }

    public static TUIImageView getSayHiFlag(InvitationVideoDialog d) {
        return d.sayHiFlag;
    }

    public FrameLayout videoContainer;
    public RoundImageView avatarImage;
    public TextView nicknameText;
    public ImageView closeButton;
    public GenderAgeView genderAgeView;
    public TUILinearLayout onlineStateLayout;
    public TUIView pointView;
    public TextView onlineText;
    public TextView priceText;
    public TextView hintText;
    public LinearLayout contentLayout;
    public ImageView dialNormallyButton;
    public ImageView dialPrivateButton;
    public TUILinearLayout sayHiLayout;
    public TUIImageView sayHiFlag;
    public TUILinearLayout refreshLayout;
    public TUIImageView sayHiRefreshImage;
    public CardView cardView;


    /**
     * The user currently shown; every action reads its uid, so it must be set before any button is
     * tapped.
     */
    public InvitationVideoEntity invitation;

    /**
     * Hides the video container and loads the avatar image in its place.
     */
    public final void showAvatar() {
        videoContainer.setVisibility(View.GONE);
        avatarImage.setVisibility(View.VISIBLE);
        ImageLoader.load(getContext(), invitation.getAvatar(), avatarImage);
    }

    public final void showVideo() {
        View view = VideoManager.getInstance().getVideoView(getContext(), invitation.getVideoUrl(), "invitationVideoDialogFragment");
        // The shared video view may still be attached elsewhere, and Android throws when adding a
        // view that already has a parent, so the old parent is cleared first. Note that
        // removeAllViews removes every child of that parent, not just this view.
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeAllViews();
        videoContainer.removeAllViews();
        videoContainer.addView(view);
        avatarImage.setVisibility(View.GONE);
    }

    public final void fillViews() {
        // TextUtils.isEmpty treats both null and an empty URL as having no video, so such users
        // fall back to the avatar.
        if (TextUtils.isEmpty(invitation.getVideoUrl())) {
            showAvatar();
        } else {
            showVideo();
        }
        nicknameText.setText(invitation.getNickName());
        genderAgeView.setGenderAge(invitation.getGender(), invitation.getAge());
        // The tariff is shown with a per-minute suffix, so a tariff of 20 reads as 20 followed by
        // that suffix.
        priceText.setText(invitation.getVoiceTariff() + "/分钟");
        hintText.setText(invitation.getCardTips());

    }


    @Override
    public void bindView(View v) {
        // A null entity or a uid of 0 dismisses before initView, so no views are bound and
        // fillViews never runs on that path.
        invitation = (InvitationVideoEntity) getArguments().getSerializable("data");

        if (invitation == null || invitation.getUid() == 0) {
            dismissAllowingStateLoss();
            return;
        }

        initView();

        //换一个
        refreshLayout.setOnClickListener(view -> {
            // Asks the server for another user. A non-zero uid replaces the entity, re-renders the
            // card and resets the say-hi flag to unselected and enabled. A null result or a uid of
            // 0 keeps the current user and shows a toast.
            BizLayer.getInstance().getSayuModule()
                    .getInvitationVideoData("1", "", new AresSubscriber<InvitationVideoEntity>() {
                        @Override
                        public void onSuccess(InvitationVideoEntity invitationVideoEntity) {
                            if (invitationVideoEntity != null) {
                                if (invitationVideoEntity.getUid() != 0) {
                                    setInvitation(InvitationVideoDialog.this, invitationVideoEntity);
                                    refresh(InvitationVideoDialog.this);
                                    getSayHiFlag(InvitationVideoDialog.this).setSelected(false);
                                    getSayHiFlag(InvitationVideoDialog.this).setEnabled(true);
                                } else {
                                    ToastUtil.showMessage("没有更多数据了~");
                                }
                            } else {
                                ToastUtil.showMessage("没有更多数据了~");
                            }
                        }
                    });
        });

        //关闭
        closeButton.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });

        //普通拨打
        dialNormallyButton.setOnClickListener(view -> {
            // The uid is passed as a string; the private variant below sends the same arguments
            // plus true. Both close the dialog after starting the call.
            ARouter.getInstance().navigation(ICallService.class).callVideo(mActivity, invitation.getUid() + "", 17);
            dismissAllowingStateLoss();
        });

        //私聊拨打
        dialPrivateButton.setOnClickListener(view -> {
            ARouter.getInstance().navigation(ICallService.class).callVideo(mActivity, invitation.getUid() + "", 17, true);
            dismissAllowingStateLoss();

        });

        //打招呼
        sayHiLayout.setOnClickListener(view -> {
            // On success the say-hi flag is marked selected and disabled; only a successful
            // refresh resets it.
            BizLayer.getInstance().getSayuModule().sayHiVideoShow(invitation.getUid() + "", new AresSubscriber<Object>() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtil.showMessage("打招呼成功！");
                    getSayHiFlag(InvitationVideoDialog.this).setSelected(true);
                    getSayHiFlag(InvitationVideoDialog.this).setEnabled(false);
                }
            });
        });
        // Runs last, after initView and the listeners, because it writes into the bound views.
        fillViews();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_invitation_video;
    }

    public final void initView() {

        videoContainer = findViewById(R.id.fl_video_view);
        nicknameText = findViewById(R.id.tv_nickname);
        closeButton = findViewById(R.id.iv_close);
        genderAgeView = findViewById(R.id.genderAgeView);
        onlineStateLayout = findViewById(R.id.ll_online_state);
        pointView = findViewById(R.id.v_point);
        onlineText = findViewById(R.id.tv_online_text);
        priceText = findViewById(R.id.tv_price);
        hintText = findViewById(R.id.tv_hint_text);
        contentLayout = findViewById(R.id.linearLayout);
        dialNormallyButton = findViewById(R.id.iv_dial_normally);
        dialPrivateButton = findViewById(R.id.iv_dial_private);
        sayHiLayout = findViewById(R.id.ll_say_hi);
        sayHiFlag = findViewById(R.id.iv_say_hi_flag);
        refreshLayout = findViewById(R.id.ll_refresh);
        sayHiRefreshImage = findViewById(R.id.iv_say_hi_refresh);
        cardView = findViewById(R.id.cv_card);
        avatarImage = findViewById(R.id.riv_avatar);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same key as showVideo so the manager frees the player this dialog requested.
        VideoManager.getInstance().release("invitationVideoDialogFragment");

    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);

            attributes = window.getAttributes();
            attributes.gravity = getGravity();
            // The width is a fixed dimension resource rather than wrapping content, and the height
            // still follows the content.
            attributes.width = (int) getContext().getResources().getDimension(R.dimen.dp_300);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        dialog.setCanceledOnTouchOutside(true);
    }
}
