/*
 * Shows a bottom sheet with a chat room member's profile card and the actions tied to it: follow,
 * private chat, send a gift, copy the id, report, gift wall, noble page, attire and profile.
 * bindView reads targetUid, roomId and roomType from the arguments, wires the views, then calls
 * initData. initData waits 300 ms and requests the member's details; ChatRoomInfoCallback stores
 * them in memberInfo and calls bindMemberInfo, which fills the card and starts the asynchronous
 * SVGA, GIF and bitmap loads. Every click action except the fast-click guard depends on
 * memberInfo, so clicks before the response arrives do nothing.
 */
package com.eltalin.room.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.eltalin.base.AppSession;
import com.eltalin.base.R;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomMemberDetailInfo;
import com.eltalin.base.network.entity.gift.SendGiftObjectUser;
import com.eltalin.base.network.entity.message.FollowUserStatusRequest;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.app.ShineUidView;
import com.eltalin.base.widget.app.UnionView;
import com.eltalin.base.widget.app.VipView;
import com.eltalin.base.widget.IconListAdapter;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;

import app.common.ClickUtils;
import attire.AttireDialog;

import navigation.LoginHelpNavigator;
import navigation.LoginNavigator;
import f8.RoomUtils;
import navigator.UserProfileNavigator;

import util.ScreenUtils;

import ui.BaseChatFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tracking.PageTracker;

import io.reactivex.ObservableEmitter;

import io.reactivex.disposables.Disposable;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;

import com.opensource.svgaplayer.SVGAVideoEntity;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc: 房间个人信息弹框
 */
@SuppressLint("SetTextI18n")
public class RoomPersonalDialog extends BaseChatFragment {
    /**
     * View references are public and filled once in bindView; bindMemberInfo and the async load
     * callbacks assume they are set.
     */
    public RoundImageView avatarView;
    public TextView nicknameText;
    public ImageView followView, roleIconView;
    public View chatView, giftLayout;
    public GenderAgeView genderAgeView;
    public VipView vipView;
    public CharmLevelView charmLevelView;
    public SVGAImageView medalSvgView;
    public ShineUidView shineUidView;
    public ImageView headFrameImage, cardImage, roleImage;
    public SVGAImageView headSvgView;
    public RecyclerView offLabelRecycler;
    public UnionView unionView;
    public IconListAdapter offLabelAdapter;
    public TextView giftNumText, nobelText;
    public RoundImageView guarderAvatarView;
    /**
     * Both are read from the fragment arguments and passed to the member-info request; they stay
     * null when no arguments were supplied.
     */
    public String targetUid, roomId;
    /**
     * Null until the server response arrives through ChatRoomInfoCallback; the follow click also
     * updates its follow flag locally.
     */
    public ChatRoomMemberDetailInfo memberInfo;
    /**
     * Used only to choose the page label sent to PageTracker when the avatar is clicked (2 means
     * voice chat room).
     */
    public int roomType;
    public boolean isOtherRoom;
    /**
     * Must be set before the gift area is clicked, because the gift branch of onClick calls it
     * without a null check.
     */
    public GiftSelectListener giftSelectListener;

    public void setGiftSelectListener(GiftSelectListener listener) {
        giftSelectListener = listener;
    }

    @Override
    public int getGravity() {
        // Anchors the dialog to the bottom of the screen.
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutRes() {
        return com.eltalin.room.R.layout.dialog_fragment_room_personal;
    }

    @Override
    public void bindView(View view) {
        // Argument keys must match those used by whoever builds this fragment's Bundle; missing
        // keys leave null strings, 0 and false.
        if (getArguments() != null) {
            targetUid = getArguments().getString("targetUid");
            roomId = getArguments().getString("roomId");
            roomType = getArguments().getInt("roomType");
            isOtherRoom = getArguments().getBoolean("isOtherRoom");
        }
        roleImage = view.findViewById(com.eltalin.room.R.id.iv_role);
        avatarView = view.findViewById(com.eltalin.room.R.id.avater_riv);
        cardImage = view.findViewById(com.eltalin.room.R.id.card_iv);
        headFrameImage = view.findViewById(com.eltalin.room.R.id.head_frame_iv);
        nicknameText = view.findViewById(com.eltalin.room.R.id.nickname_tv);
        genderAgeView = view.findViewById(com.eltalin.room.R.id.gender_age_view);
        followView = view.findViewById(com.eltalin.room.R.id.iv_follow);
        // The dialog itself is the click listener for every action view, and all clicks are routed
        // through onClick by view id.
        followView.setOnClickListener(this);
        chatView = findViewById(com.eltalin.room.R.id.iv_chat);
        chatView.setOnClickListener(this);
        vipView = view.findViewById(com.eltalin.room.R.id.vip_view);
        charmLevelView = view.findViewById(com.eltalin.room.R.id.level_view);
        nobelText = view.findViewById(com.eltalin.room.R.id.tv_nobel);
        medalSvgView = view.findViewById(com.eltalin.room.R.id.medal_svg);
        shineUidView = view.findViewById(com.eltalin.room.R.id.shineUidView);
        shineUidView.setDefaultIdColor(Color.WHITE);
        headSvgView = view.findViewById(com.eltalin.room.R.id.head_svg_iv);
        giftLayout = view.findViewById(com.eltalin.room.R.id.gift_layout);
        giftLayout.setOnClickListener(this);
        guarderAvatarView = view.findViewById(com.eltalin.room.R.id.riv_shouhu_photo);
        roleIconView = view.findViewById(com.eltalin.room.R.id.iv_role_icon);
        unionView = view.findViewById(com.eltalin.room.R.id.union_view);
        LinearLayout layoutAttire = view.findViewById(com.eltalin.room.R.id.layout_attire);
        giftNumText = view.findViewById(com.eltalin.room.R.id.tv_gift_num);
        // The official identity badges scroll horizontally, and their visibility is decided later
        // from the size of the member's list.
        offLabelRecycler = (RecyclerView) findViewById(com.eltalin.room.R.id.off_label_rv);
        //官方认证标签列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        offLabelRecycler.setLayoutManager(linearLayoutManager);
        offLabelAdapter = new IconListAdapter();
        offLabelRecycler.setAdapter(offLabelAdapter);
        layoutAttire.setOnClickListener(this);
        view.findViewById(com.eltalin.room.R.id.report_tv).setOnClickListener(this);
        view.findViewById(com.eltalin.room.R.id.iv_fuzhi_id).setOnClickListener(this);
        view.findViewById(com.eltalin.room.R.id.ll_nobel).setOnClickListener(this);
        view.findViewById(com.eltalin.room.R.id.layout_gift).setOnClickListener(this);
        avatarView.setOnClickListener(this);
        checkIsSelf();
        // Starts the delayed member-info request; it must come after the views are bound, because
        // the response writes into them.
        initData();
    }

    public final void openGiftWall() {
        // The gift wall URL is built by inserting the API domain into a string template; when the
        // viewer looks at another member, that member's uid is added as a query parameter.
        String url = String.format(getString(R.string.user_giftWall), getString(R.string.api_domain));
        if (isSelf()) {
            LoginHelpNavigator.openWebPage(url);
        } else {
            LoginHelpNavigator.openWebPage(url + "?uid=" + targetUid);
        }
    }

    public final boolean isSelf() {
        // Compares the logged-in uid with the uid from the arguments, so the result is known
        // before memberInfo has loaded.
        return TextUtils.equals(AppSession.getUid(), targetUid);
    }

    public final void checkIsSelf() {
        if (memberInfo != null && giftSelectListener != null) {
            memberInfo.getUid().equals(AppSession.getUid());
        }
    }

    public final void onStateUpdated() {
    }

    public final void bindMemberInfo() {
        // Returns quietly when called before any data has arrived.
        if (memberInfo == null) return;
        if (!TextUtils.isEmpty(memberInfo.getCardBoxPath()))
            ImageLoader.load(cardImage.getContext(), memberInfo.getCardBoxPath(), cardImage);//名片框
        // Sets a two-line label whose second line holds the member's lit-gift count.
        giftNumText.setText("礼物墙\n点亮" + memberInfo.getLightGiftNum());
        //贵族勋章
        if (!TextUtils.isEmpty(memberInfo.getNobleDynamicImage())) {
            nobelText.setText(memberInfo.getNobleTitle());
            SVGAParser parser = new SVGAParser(mActivity);
            try {
                parser.decodeFromURL(new URL(memberInfo.getNobleDynamicImage()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (isShowing()) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            medalSvgView.setImageDrawable(drawable);
                            medalSvgView.startAnimation();
                            medalSvgView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
            findViewById(com.eltalin.room.R.id.ll_nobel).setVisibility(View.VISIBLE);
        } else {
            findViewById(com.eltalin.room.R.id.ll_nobel).setVisibility(View.GONE);
        }
        //设置头像框
        if (memberInfo.getHeadWear() != null) {
            if (memberInfo.getHeadWear().endsWith("svga")) {
                SVGAParser parser = new SVGAParser(mActivity);
                try {
                    parser.decodeFromURL(new URL(memberInfo.getHeadWear()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (isShowing()) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                headSvgView.setImageDrawable(drawable);
                                headSvgView.startAnimation();
                                headSvgView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } catch (MalformedURLException ex) {
                    ex.printStackTrace();
                }
            } else if (memberInfo.getHeadWear().endsWith("gif")) {
                headSvgView.setVisibility(View.GONE);
                headFrameImage.setVisibility(View.VISIBLE);
                ImageLoader.loadGif(headFrameImage.getContext(), memberInfo.getHeadWear(), headFrameImage);
            } else {
                headSvgView.setVisibility(View.GONE);
                headFrameImage.setVisibility(View.VISIBLE);
                ImageLoader.load(headFrameImage.getContext(), memberInfo.getHeadWear(), headFrameImage);
            }
        }

        ImageLoader.loadAvatar(mActivity, memberInfo.getAvatar(), avatarView);
        nicknameText.setText(memberInfo.getNickName());
        genderAgeView.setGenderAge(memberInfo.getGender(), memberInfo.getAge());
        // The identity icon list must be non-null here, because its size is read directly.
        offLabelRecycler.setVisibility(memberInfo.getOfficialIdentifyIconList().size() > 0 ? View.VISIBLE : View.GONE);
        offLabelAdapter.setIconSize(14);
        offLabelAdapter.setList(memberInfo.getOfficialIdentifyIconList());
        shineUidView.setShineUid(memberInfo.getUid(), memberInfo.getBeautifulId(), memberInfo.isNobleShineId());
        // Follow and chat are hidden for the viewer's own card; for others both are shown.
        if (memberInfo.getUid().equals(AppSession.getUid())) {
            followView.setVisibility(View.GONE);
            chatView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
            followView.setEnabled(true);
            chatView.setVisibility(View.VISIBLE);
        }
        // This check runs after the self check and so settles the follow button state: disabled
        // once the member is already followed, enabled otherwise.
        if (memberInfo.isFollowFlag()) {
            followView.setEnabled(false);
        } else {
            followView.setEnabled(true);
        }
        vipView.setVipUrl(memberInfo.getVip().getVipIcon());
        unionView.setInfo(memberInfo.getSociety());
        // The second argument is derived from gender: gender 1 passes 2, and any other value
        // passes 1.
        charmLevelView.setLevel(memberInfo.getCharmGrade(), memberInfo.getGender() == 1 ? 2 : 1);
        String guarderAvatar = memberInfo.getGuarderAvatar();
        if (!TextUtils.isEmpty(guarderAvatar)) {
            guarderAvatarView.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(guarderAvatarView.getContext(), guarderAvatar, guarderAvatarView);
        } else {
            guarderAvatarView.setVisibility(View.GONE);
        }
        // 用户角色
        if (memberInfo.getUserType() == 1) {
            roleImage.setVisibility(View.VISIBLE);
            roleImage.setImageResource(com.eltalin.room.R.mipmap.icon_mai_fang);
        } else if (memberInfo.getUserType() == 2) {
            roleImage.setVisibility(View.VISIBLE);
            roleImage.setImageResource(com.eltalin.room.R.mipmap.icon_mai_guan);
        } else if (memberInfo.getUserType() == 3) {
            roleImage.setVisibility(View.VISIBLE);
            roleImage.setImageResource(com.eltalin.room.R.mipmap.icon_mai_chi);
        } else {
            roleImage.setVisibility(View.GONE);
        }
        //角色标签
        String roleIcon = memberInfo.getRoleIcon();
        // The role icon's aspect ratio is unknown until it downloads, so the bitmap is loaded
        // first and the view is then sized from it.
        if (!TextUtils.isEmpty(roleIcon)){
            roleIconView.setVisibility(View.VISIBLE);
            //设置成图片原始比例，url动态加载，提前获取比例下载bitmap
           Observable.create(emitter -> loadRoleIconBitmap(roleIcon, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Bitmap bitmap) {
                            // The height-to-14dp ratio is formatted in the US locale so that the
                            // text uses a dot decimal separator that Double.parseDouble accepts.
                            final NumberFormat ddf1 = NumberFormat.getInstance(Locale.US);
                            ddf1.setMinimumFractionDigits(2);
                            // Example: a 120x84 px bitmap with 14dp = 42 px gives ratio "2.00", so
                            // the view becomes 60 px wide and 42 px high, keeping the 10:7 shape.
                            String bl = ddf1.format((float) bitmap.getHeight() / ScreenUtils.dp2px(14));
                            int w = (int) (bitmap.getWidth() / Double.parseDouble(bl));
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) roleIconView.getLayoutParams();
                            layoutParams.height = ScreenUtils.dp2px(14);
                            layoutParams.width = w;
                            roleIconView.setLayoutParams(layoutParams);
                            roleIconView.setImageBitmap(bitmap);
                            roleIconView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void loadRoleIconBitmap(String url, ObservableEmitter emitter) throws Exception {
        // Hands the emitter to ImageLoadCallback, which emits the loaded Bitmap and completes the
        // stream.
        ImageLoader.loadDrawable(getContext(), url, new ImageLoadCallback(this, emitter));
    }

    public final void initData() {
        // The request runs 300 ms after binding through the fragment's handler, so the response is
        // applied later through ChatRoomInfoCallback.
        mHandler.postDelayed(this::loadRoomMember, 300);
    }

    private void loadRoomMember() {
        // The callback writes memberInfo and redraws only if the dialog is still added and
        // showing.
        BizLayer.getInstance().getChatRoomModule().getMyChatRoomInfo(roomId, targetUid, new ChatRoomInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Rapid repeated taps are dropped before any action runs.
        if (ClickUtils.isFastClick()) return;
        if (id == com.eltalin.room.R.id.report_tv) {
            if (memberInfo != null)
                LoginNavigator.openReport(memberInfo.getUid());
        } else if (id == com.eltalin.room.R.id.iv_follow) {
            // Only the follow action is supported here: an already-followed member returns early,
            // so the flag flips to true and the request status is always 1.
            if (memberInfo == null || memberInfo.isFollowFlag())
                return;
            // The local flag is set before the server answers; the button is disabled only in
            // onSuccess.
            memberInfo.setFollowFlag(!memberInfo.isFollowFlag());
            FollowUserStatusRequest request = new FollowUserStatusRequest();
            request.setStatus(memberInfo.isFollowFlag() ? 1 : 0);
            List<String> uidRels = new ArrayList<>();
            uidRels.add(memberInfo.getUid());
            request.setUidRels(uidRels);
            BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(request, new AresSubscriber<Object>() {
                @Override
                public void onSuccess(Object t) {
                    followView.setEnabled(false);
                }
            });
        } else if (id == com.eltalin.room.R.id.gift_layout) {
            if (memberInfo == null) return;
            // Builds the gift recipient from the loaded member and passes it to the listener, then
            // closes the dialog.
            SendGiftObjectUser giftObjectUser = new SendGiftObjectUser();
            giftObjectUser.setAvatar(memberInfo.getAvatar());
            giftObjectUser.setUid(memberInfo.getUid());
            giftObjectUser.setUserName(memberInfo.getNickName());
            giftSelectListener.onGiftSelected(giftObjectUser);
            dismiss();
        } else if (id == com.eltalin.room.R.id.iv_chat) {
            if (memberInfo == null)
                return;
            UserProfileNavigator.openChat(memberInfo.getUid(), memberInfo.getNickName(), 1);
            // Closes the dialog without requiring a saved state, because the chat screen is opened
            // first.
            dismissAllowingStateLoss();
        } else if (id == com.eltalin.room.R.id.iv_fuzhi_id) {
            if (memberInfo == null) return;
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the vanity id when it is positive, otherwise the uid; for example,
            // beautifulId 8888 copies "8888", and 0 copies the uid.
            cmb.setText(memberInfo.getBeautifulId() > 0 ? memberInfo.getBeautifulId() + "" : "" + memberInfo.getUid());
            ToastUtil.showMessage("已复制");
        } else if (id == com.eltalin.room.R.id.avater_riv) {
            if (memberInfo == null) return;

            // Records the click with a page label chosen from roomType before opening the member's
            // profile.
            PageTracker.getInstance().trackUserClick(memberInfo.getUid(), memberInfo.getNickName(), roomType == 2 ? "语音聊天室" : "直播间");
            RoomUtils.openUserProfile(memberInfo.getUid(), "聊天室");
        } else if (id == com.eltalin.room.R.id.ll_nobel) {
            if (memberInfo == null) return;
            LoginHelpNavigator.openWebPage(getString(com.eltalin.room.R.string.medal_url));

        } else if (id == com.eltalin.room.R.id.layout_gift) {
            if (memberInfo == null) return;
            openGiftWall();
        } else if (id == com.eltalin.room.R.id.layout_attire) {
            if (memberInfo == null) return;
            Bundle bundle = new Bundle();
            // Integer.parseInt requires the uid to be decimal text within int range; otherwise it
            // throws NumberFormatException.
            bundle.putInt("uid", Integer.parseInt(memberInfo.getUid()));
            DialogLauncher.showDialog(mActivity, AttireDialog.class, bundle);
            // The attire dialog is shown before this one is dismissed, with mActivity as its host.
            dismiss();
        }
    }

    /**
     * Implemented by the host that opens this dialog, to receive the member chosen as the gift
     * target.
     */
    public interface GiftSelectListener {
        void onGiftSelected(SendGiftObjectUser sendGiftObjectUser);
    }
}
