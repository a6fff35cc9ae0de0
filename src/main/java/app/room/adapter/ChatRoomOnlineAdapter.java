/*
 * Binds each online chat room member to one list row and reports taps, with paging through the
 * library's load-more support. For each row, convert wraps the row view in a fresh
 * OnlineMemberHolder and fills it from one ChatRoomMemberOnlineInfo: nickname, avatar, gender,
 * level, slogan, role badge, mic, VIP and noble markers. The fields activity, footerVisible and
 * hideFlag are read on every bind, so changing them affects only rows bound afterwards. A tap on
 * the row goes to the listener set by setListener, and a tap on the chat container opens the
 * member's profile by uid and nickname.
 */
package app.room.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.rxbus.chatroom.ChatRoomMemberOnlineInfo;
import com.eltalin.base.widget.app.LevelView;
import com.eltalin.base.widget.app.NobleView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import navigator.UserProfileNavigator;

/**
 * Rows use item_chat_room_online_list, and each element shown is a ChatRoomMemberOnlineInfo.
 */
public class ChatRoomOnlineAdapter extends BaseQuickAdapter<ChatRoomMemberOnlineInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * When true, convert hides the chat container on each row it binds; rows already on screen
     * keep their old state until they are bound again.
     */
    public boolean hideFlag = false;
    /**
     * Context for avatar loading; the adapter holds this reference for as long as it lives.
     */
    public Activity activity;
    /**
     * Set once in the constructor; when true, the row at the last adapter position shows the noble
     * layout.
     */
    public boolean footerVisible;
    public int mode;//模式

    //声明自定义的监听接口
    public interface OnItemClickListener {
        /**
         * p is the adapter position read when the row was bound, not when it was tapped.
         */
        void onItemClick(int p, ChatRoomMemberOnlineInfo item);

    }

    //声明自定义的监听接口对象
    public OnItemClickListener listener;

    //自定义set方法
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setHideFlag(boolean flag) {
        this.hideFlag = flag;
    }

    /**
     * mode always starts at 2 here; footerVisible fixes whether the last row gets the noble
     * layout.
     */
    public ChatRoomOnlineAdapter(Activity activity, boolean footerVisible) {
        super(R.layout.item_chat_room_online_list);
        this.activity = activity;
        this.footerVisible = footerVisible;
        this.mode = 2;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final ChatRoomMemberOnlineInfo memberInfo) {
        // Taken once at bind time and captured by the click listener below, so a row that moves
        // without being rebound reports its old position.
        final int p = baseViewHolder.getAdapterPosition();
        // A new holder is built on each bind, so every findViewById lookup runs again for each row
        // shown.
        OnlineMemberHolder holder = new OnlineMemberHolder(baseViewHolder.itemView);
        holder.getNickname().setText(memberInfo.getNickName());
        ImageLoader.loadAvatar(activity, memberInfo.getAvatar(), holder.getAvatar());
        // Only gender 1 gets the male icon; any other value, including 0 or an unknown code, shows
        // the female icon.
        holder.getGenderIcon().setImageResource(memberInfo.getGender() == 1 ? R.mipmap.icon_chatroom_online_gender_male : R.mipmap.icon_chatroom_online_gender_female);
        holder.getLevelView().setLevel(memberInfo.getLevel());
        holder.getSignature().setText(memberInfo.getSlogan());

        // User types 1, 2 and 3 each get their own role badge; any other type hides the badge.
        // Visibility is set in every branch because recycled rows keep the state of the last
        // member bound to them.
        if (memberInfo.getUserType() == 1) {
            holder.getRoleIcon().setVisibility(View.VISIBLE);
            holder.getRoleIcon().setImageResource(R.mipmap.icon_mai_fang);
        } else if (memberInfo.getUserType() == 2) {
            holder.getRoleIcon().setVisibility(View.VISIBLE);
            holder.getRoleIcon().setImageResource(R.mipmap.icon_mai_guan);
        } else if (memberInfo.getUserType() == 3) {
            holder.getRoleIcon().setVisibility(View.VISIBLE);
            holder.getRoleIcon().setImageResource(R.mipmap.icon_mai_chi);
        } else {
            holder.getRoleIcon().setVisibility(View.GONE);
        }

        // A seat id of 0 or more shows the mic icon, so seat 0 counts as seated and only negative
        // ids such as -1 hide it.
        holder.getMicIcon().setVisibility(memberInfo.getSeatId() >= 0 ? View.VISIBLE : View.GONE);

        ChatRoomMemberOnlineInfo.VipBean vipBean = memberInfo.getVip();
        // A missing VIP object or an isVip of 0 both hide the icon; any non-zero value shows it
        // and loads its image.
        if (vipBean != null && vipBean.getIsVip() != 0) {
            holder.getVipIcon().setVisibility(View.VISIBLE);
            ImageLoader.load(holder.getVipIcon().getContext(), vipBean.getVipIcon(), holder.getVipIcon());
        } else {
            holder.getVipIcon().setVisibility(View.GONE);
        }
        // Null or empty noble image text hides the noble view; only a non-empty value is passed to
        // setUrl.
        if (!TextUtils.isEmpty(memberInfo.getNobleDynamicImage())) {
            holder.getNobleView().setUrl(memberInfo.getNobleDynamicImage());
            holder.getNobleView().setVisibility(View.VISIBLE);
        } else {
            holder.getNobleView().setVisibility(View.GONE);
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(p, memberInfo);
                }
            }
        });

        // The profile opens straight from the uid and nickname, without going through the
        // listener.
        holder.getChatContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileNavigator.open(memberInfo.getUid(), memberInfo.getNickName());
            }
        });

        holder.getChatContainer().setVisibility(footerVisible ? View.GONE : View.VISIBLE);
        holder.getChatContainer().setVisibility(hideFlag ? View.GONE : View.VISIBLE);

        // Example: with footerVisible true and getItemCount() of 5, only the row at position 4
        // shows the noble layout, and every other row hides it.
        if (p == getItemCount() - 1 && footerVisible) {
            holder.getNobleLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getNobleLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Holds direct references to the row's child views, looked up once per bind by their layout
     * ids.
     */
    public class OnlineMemberHolder {
        public RoundImageView avatar;
        public ImageView genderIcon, roleIcon, micIcon, vipIcon;
        public FrameLayout chatContainer;
        public LevelView levelView;
        public TextView nickname, signature;
        public NobleView nobleView;
        public View nobleLayout;

        public OnlineMemberHolder(@NonNull View itemView) {
            avatar = itemView.findViewById(R.id.riv_photo);
            nickname = itemView.findViewById(R.id.tv_name);
            roleIcon = itemView.findViewById(R.id.iv_role);
            genderIcon = itemView.findViewById(R.id.gender_age_view);
            levelView = itemView.findViewById(R.id.level_view);
            nobleView = itemView.findViewById(R.id.medal_svg);
            chatContainer = itemView.findViewById(R.id.fl_chat);
            micIcon = itemView.findViewById(R.id.iv_mic);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            nobleLayout = itemView.findViewById(R.id.view_nobel);
            signature = itemView.findViewById(R.id.tv_sign);
        }

        public RoundImageView getAvatar() {
            return avatar;
        }

        public ImageView getGenderIcon() {
            return genderIcon;
        }

        public LevelView getLevelView() {
            return levelView;
        }

        public TextView getNickname() {
            return nickname;
        }

        public ImageView getVipIcon() {
            return vipIcon;
        }

        public ImageView getRoleIcon() {
            return roleIcon;
        }

        public TextView getSignature() {
            return signature;
        }

        public ImageView getMicIcon() {
            return micIcon;
        }

        public NobleView getNobleView() {
            return nobleView;
        }

        public View getNobleLayout() {
            return nobleLayout;
        }

        public FrameLayout getChatContainer() {
            return chatContainer;
        }
    }
}
