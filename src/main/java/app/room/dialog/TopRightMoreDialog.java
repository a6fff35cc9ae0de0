/*
 * Bottom sheet opened from the chat room's top-right menu. bindView reads the room details, host
 * flag and room type from the arguments, shows either the host settings list or the user settings
 * list, and builds a horizontal share row. Tapping a share entry closes the sheet and builds a
 * ChatRoomShareOption from the room details and the current session user. It then records a
 * tracking event and routes the option by the entry's tag.
 */
package app.room.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.AppSession;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomDetailInfo;
import com.eltalin.base.network.entity.chatroom.MoreData;
import com.eltalin.base.network.entity.message.ChatRoomShareOption;
import com.eltalin.network.response.HttpResponse;
import com.eltalin.room.R;

import dialog.BaseDialog;
import app.AppGlobals;
import f8.RoomUtils;
import navigator.UserProfileNavigator;
import tracking.PageTracker;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TopRightMoreDialog extends BaseDialog {

    public boolean isHoster = false;
    public ChatRoomDetailInfo roomInfo;
    public int roomType;

    public TopRightMoreDialog() {
    }

    @Override
    public void bindView(View view) {
        // roomInfo must be present in the arguments, because it is dereferenced right below and in
        // every share click.
        roomInfo = (ChatRoomDetailInfo) getArguments().getSerializable("chat_room_detail");
        isHoster = getArguments().getBoolean("is_hoster", false);
        roomType = getArguments().getInt("roomType");
        // Host settings appear for the host flag, userType 1 or a super-admin session; afterwards
        // exactly one of the two lists is visible.
        if (isHoster || roomInfo.getUserType() == 1 || AppSession.getInstance().getUserInfo().isSuperAdmin()) {
            findViewById(R.id.rv_setting_hoster).setVisibility(View.VISIBLE);
            findViewById(R.id.rv_setting_user).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rv_setting_hoster).setVisibility(View.GONE);
            findViewById(R.id.rv_setting_user).setVisibility(View.VISIBLE);
        }
        // Any exception while building the share row is swallowed, so the dialog still opens with
        // its settings list.
        try {
            initShareView();
        } catch (Exception e) {
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_top_right_more;
    }

    public final void initShareView() {
        // Only two entries are built here, recent contacts and good friends; their tags pick the
        // branch in the click switch below.
        List<MoreData> shareDatas = new ArrayList<>();
        shareDatas.add(new MoreData("recentContacts", R.string.recent_contacts, R.mipmap.icon_chat_room_recent_contacts));
        shareDatas.add(new MoreData("goodFriend", R.string.good_friend, R.mipmap.icon_chat_room_qunzu));

        RecyclerView rvShare = findViewById(R.id.rv_share);
        rvShare.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShare.setLayoutManager(linearLayoutManager);
        ShareMoreAdapter adapter = new ShareMoreAdapter();
        rvShare.setAdapter(adapter);
        adapter.addData(shareDatas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                dismissAllowingStateLoss();
                String shareUrl = roomInfo.getShare();
                String title = roomInfo.getRoomName();
                // The option carries the room's icon, name, id and share url, the inviting user's
                // id and avatar, message type "1" and share type "0".
                ChatRoomShareOption shareOption = new ChatRoomShareOption();
                shareOption.setStrText("[聊天室分享]");
                shareOption.setCustomImage(roomInfo.getIcon());
                shareOption.setTitle(roomInfo.getRoomName());

                shareOption.setCustomContent("ID:" + roomInfo.getRoomId());
                shareOption.setCustomId(roomInfo.getRoomId());
                shareOption.setCustomId(roomInfo.getRoomId());
                shareOption.setShareUrl(shareUrl);
                shareOption.setInviteEnterUid(AppSession.getUserId());
                shareOption.setHeadUrl(AppSession.getInstance().getUserInfo().getAvatar());
                shareOption.setMsgType("1");
                shareOption.setChatRoomType(roomInfo.getRoomType());
                shareOption.setShareType("0");
                // A host in a room of type 3 is tracked with the room id and name; every other
                // case passes the whole roomInfo and roomType.
                if (roomType == 3 && isHoster) {
                    PageTracker.getInstance().trackRoomShare(roomInfo.getRoomId(), roomInfo.getRoomName(), "分享");
                } else {
                    PageTracker.getInstance().trackRoomInfoShare(roomInfo, "分享", roomType);
                }
                MoreData moreData = (MoreData) adapter.getItem(position);
                // "goodFriend" shares to groups with 0 as the first argument, and "recentContacts"
                // is handed to UserProfileNavigator.shareToRecentContacts. The remaining listed
                // tags only report the share to the server, and unknown tags do nothing.
                switch (moreData.getTag()) {
                    case "wechatFriend":
                        reportShare();
                        break;
                    case "goodFriend":
                        RoomUtils.shareToGroup(0, shareOption);
                        break;
                    case "wechatCircle":
                        reportShare();
                        break;
                    case "qqFriend":
                        reportShare();
                        break;
                    case "qzone":
                        reportShare();
                        break;
                    case "sina":
                        reportShare();
                        break;
                    case "recentContacts":
                        UserProfileNavigator.shareToRecentContacts(shareOption);
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Dims the background to 0.5 and spans the full screen width at the bottom with
            // wrapped height; touching outside closes the sheet.
            lp.dimAmount = 0.5f;
            dialogWindow.setAttributes(lp);

            lp.gravity = getGravity();
            lp.width = ScreenUtils.getScreenWidth();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Sends a share report with argument 0 and does not wait on the result: the success callback
     * is empty and onErrorToast is overridden to return false.
     */
    public final void reportShare() {
        BizLayer.getInstance().getChatRoomModule().chatRoomShare(0, new AresSubscriber<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
            }

            @Override
            public boolean onErrorToast() {
                return false;
            }
        });
    }


    /**
     * Binds each MoreData to an icon and a label; the label id is resolved through
     * AppGlobals.context rather than the holder's context.
     */
    public static class ShareMoreAdapter extends BaseQuickAdapter<MoreData, BaseViewHolder> {

        public ShareMoreAdapter() {
            super(R.layout.item_more_or_share);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MoreData shareMoreBean) {
            ((ImageView) holder.getView(R.id.iv_photo)).setImageResource(shareMoreBean.getmDrawableId());
            ((TextView) holder.getView(R.id.tv_content)).setText(AppGlobals.context.getString(shareMoreBean.getmStringId()));
            // Registered on every bind, so child-click handling for ll_main is in place once any
            // item is shown.
            addChildClickViewIds(R.id.ll_main);
        }
    }
}
