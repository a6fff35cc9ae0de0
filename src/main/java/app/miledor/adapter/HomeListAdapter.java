/*
 * Fills each home list row from a friend entity: avatar, nickname with VIP styling, a call button
 * whose icon and size depend on call type, a voice price label, a presence status and an in-room
 * indicator. convert passes straight to bindItem. bindItem reads the three size fields from
 * dimension resources on every bind, then applies them to the call button's layout params. The
 * price container's visibility is settled in stages, and each later check can hide it again, so
 * the order of those checks matters.
 */
package app.miledor.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.base.widget.tui.TUIImageView;
import com.eltalin.base.widget.tui.TUILinearLayout;
import com.eltalin.commonwidget.imageview.RoundImageView43;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import config.FeatureFlags;
import app.common.ViewStyleUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class HomeListAdapter extends BaseQuickAdapter<MakeFriendEntity, BaseViewHolder>  implements LoadMoreModule {

    /**
     * These hold pixel sizes read from dimension resources on each bind. avatarSize (65dp) and
     * iconHeight (26dp) size the call button for call types 1 and 2, and wideIconSize (76dp)
     * widens it for type 3.
     */
    public int avatarSize;
    public int wideIconSize;
    public int iconHeight;

    public HomeListAdapter() {
        super(R.layout.item_sayu_home_list);
    }


    @Override
    public void convert(BaseViewHolder holder, MakeFriendEntity makeFriendEntity) {
        bindItem(holder, makeFriendEntity);
    }

    public final void bindItem(BaseViewHolder holder, MakeFriendEntity entity) {


        avatarSize=(int) getContext().getResources().getDimension(R.dimen.dp_65);
        wideIconSize=(int) getContext().getResources().getDimension(R.dimen.dp_76);
        iconHeight=(int) getContext().getResources().getDimension(R.dimen.dp_26);


        //头像
        RoundImageView43 masaike_avatar = holder.getView(R.id.avatar_riv);
        masaike_avatar.setAdjustViewBounds(false);
        ImageLoader.loadAvatar(getContext(), entity.getAvatar(), masaike_avatar);
        TextView nick_name_tv = holder.getView(R.id.nick_name_tv);
        nick_name_tv.setText(entity.getNickName());
        String vipIcon = entity.getVipIcon();
        //vip
        boolean isVip=vipIcon != null && !"".equals(entity.getVipIcon());
        // A row counts as VIP when the VIP icon string is non-null and non-empty. Only the
        // nickname style changes; the icon itself is not shown here.
        ViewStyleUtils.setVipStyle(nick_name_tv,isVip);

        TextView tv_ubi_money = holder.getView(R.id.tv_ubi_money);
        TextView tv_unit = holder.getView(R.id.tv_unit);
        LinearLayout ll_price_container = holder.findView(R.id.ll_price_container);
        TUIImageView chat_tv = holder.getView(R.id.chat_tv);

        // Only call type 1 marks the call button as selected. Types 2 and 3 clear the selected
        // state on the reused view.
        boolean selected=entity.getCallType()==1;
        chat_tv.setSelected(selected);


        // A call is free when the voice tariff parses to zero or less, e.g. "0" or "-1.5". A null
        // or non-numeric tariff throws inside the try, is logged, and leaves freeCall false, so
        // the raw tariff text is shown with the unit.
        boolean freeCall =false;
        try {
            if (Float.parseFloat(entity.getVoiceTariff()) <= 0) {
                freeCall = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (freeCall){
            tv_ubi_money.setText("免费拨打");
            tv_ubi_money.setTextColor(Color.parseColor("#FF1FD154"));
            tv_unit.setVisibility(View.GONE);// GONE可以改变位置，INVISIBLE不可以
        }else {
           tv_ubi_money.setText(entity.getVoiceTariff());
           tv_ubi_money.setTextColor(Color.parseColor("#FFFFFFFF"));
           tv_unit.setVisibility(View.VISIBLE);
       }
        tv_ubi_money.setVisibility(View.VISIBLE);



        // Types 1 and 2 show the video icon and the price, with the button at avatar width. Type 3
        // shows the chat icon at the wider width and hides the price. Any other type only hides
        // the price and leaves the button's icon and size as they were.
        if (entity.getCallType() == 1) {
            chat_tv.setImageResource(R.mipmap.icon_index_video_meet);
            ll_price_container.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = chat_tv.getLayoutParams();
            layoutParams.width=avatarSize;
            layoutParams.height=iconHeight;
            chat_tv.setLayoutParams(layoutParams);
        } else if (entity.getCallType() == 2) {
            chat_tv.setImageResource(R.mipmap.icon_index_video_meet);
            ll_price_container.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = chat_tv.getLayoutParams();
            layoutParams.width=avatarSize;
            layoutParams.height=iconHeight;
            chat_tv.setLayoutParams(layoutParams);
        } else if (entity.getCallType() == 3) {
            chat_tv.setImageResource(R.mipmap.icon_index_chat_meet);
            ll_price_container.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = chat_tv.getLayoutParams();
            layoutParams.width=wideIconSize;
            layoutParams.height=iconHeight;
            chat_tv.setLayoutParams(layoutParams);
        } else {
            ll_price_container.setVisibility(View.GONE);
        }
        // These two checks run after the call-type branch and override it. An empty tariff, or
        // gender 1, hides the price container even for call types 1 and 2.
        if (TextUtils.isEmpty(entity.getVoiceTariff())) {
            ll_price_container.setVisibility(View.GONE);
        }
        if (entity.getGender() == 1) {
            ll_price_container.setVisibility(View.GONE);
        }

        //在线，语音中，视频中，房间中，直播中
        String status = "";
        // Status -1 shows the latest-time description, replaced by "online" (在线) if the entity
        // reports online. Statuses 0 to 4 map to online, in voice call, in video call, in a room,
        // and live. Any other value leaves the status text empty.
        if (entity.getStatus() == -1) {
            status = entity.getLatestTimeDesc();
            if (entity.isOnline()) {
                status = "在线";
            }
        } else if (entity.getStatus() == 0) {
            status = "在线";
        } else if (entity.getStatus() == 1) {
            status = "语音中";
        } else if (entity.getStatus() == 2) {
            status = "视频中";
        } else if (entity.getStatus() == 3) {
            status = "房间中";
        } else if (entity.getStatus() == 4) {
            status = "直播中";
        }
        holder.setText(R.id.tvCanCall, status);

        TUILinearLayout ll_in_room = holder.findView(R.id.ll_in_room);
        ImageView room_icon_anim=holder.getView(R.id.room_icon_anim);
        // The room indicator shows when either room id is positive, and its animated gif is
        // loaded. The feature flag check below then hides it whenever the flag is off, whatever
        // the room ids are.
        if (entity.getRecommondRoomId() > 0 || entity.getUserInRoomId() > 0) {
            ll_in_room.setVisibility(View.VISIBLE);
            ImageLoader.loadGif(getContext(), R.drawable.gif_in_room, room_icon_anim);
        } else {
            ll_in_room.setVisibility(View.GONE);
        }
        if(!FeatureFlags.isEnabled()){
            ll_in_room.setVisibility(View.GONE);
        }
    }
}
