/*
 * Binds one MakeFriendEntity to a row of the nearby-users list, which can page through
 * LoadMoreModule. convert hands all the work to fillNearItem, which fills in the avatar, the
 * nickname with VIP styling, a call button with an optional per-call price, an in-room badge, a
 * status label, gender and age, and the slogan. Later steps override earlier ones: call type first
 * decides whether the price container shows, then an empty tariff or gender 1 hides it. At the
 * end, the room badge is hidden when the room-entry feature flag is off.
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
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.tui.TUIImageView;
import com.eltalin.base.widget.tui.TUILinearLayout;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import app.common.ViewStyleUtils;

import util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import config.FeatureFlags;

public class NearListAdapter extends BaseQuickAdapter<MakeFriendEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row inflates item_sayu_near_list; this adapter has no other view types.
     */
    public NearListAdapter() {
        super(R.layout.item_sayu_near_list);
    }

    @Override
    public void convert(BaseViewHolder helper, MakeFriendEntity item) {
        fillNearItem(helper, item);
    }


    /**
     * Public and final, so it can bind any holder whose layout contains these view ids.
     */
    public final void fillNearItem(BaseViewHolder holder, final MakeFriendEntity item) {
        /**
         * 头像
         */
        RoundImageView avatarIv = holder.getView(R.id.avatar_riv);
        avatarIv.setAdjustViewBounds(false);
        //加载头像
        ImageLoader.load(getContext(), item.getAvatar(), avatarIv);

        /**
         * 昵称
         */
        TextView nickNameTv = holder.getView(R.id.nick_name_tv);
        nickNameTv.setText(item.getNickName());
        //VIP昵称特效
        boolean isVip = item.getVipIcon() != null && !"".equals(item.getVipIcon());
        ViewStyleUtils.setVipStyle(nickNameTv, isVip);

        /**
         * 价格
         */
        TextView priceTV = (TextView) holder.getView(R.id.tv_ubi_money);
        TextView tvUnit = (TextView) holder.getView(R.id.tv_unit);
        LinearLayout llPriceContainer = (LinearLayout) holder.findView(R.id.ll_price_container);
        TUIImageView chatTv = (TUIImageView) holder.getView(R.id.chat_tv);
        // The button is selected only for call type 1; types 2 and 3 leave it unselected.
        chatTv.setSelected(item.getCallType() == 1);
        boolean priceZoro = false;
        try {
            // A null or unparsable tariff throws here and is caught, leaving priceZoro false, so
            // the raw string is shown with its unit; for example "0" or "-1" gives free calling,
            // and "30" shows 30 plus the unit.
            float price = Float.parseFloat(item.getVoiceTariff());
            if (price <= 0) {
                priceZoro = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (priceZoro) {
            // 价格小于等于0 显示免费拨打
            priceTV.setText("免费拨打");
            priceTV.setTextColor(Color.parseColor("#FF14A85A"));
            tvUnit.setVisibility(View.GONE);
        } else {
            priceTV.setText(item.getVoiceTariff());
            priceTV.setTextColor(Color.parseColor("#FFFF7B2C"));
            tvUnit.setVisibility(View.VISIBLE);
        }
        priceTV.setVisibility(View.VISIBLE);

        // Call types 1 and 2 share the video icon, a 65 by 26 dp button and the price; type 3 uses
        // the chat icon, a wider 76 dp button and no price; any other type only hides the price.
        if (item.getCallType() == 1) {
            chatTv.setImageResource(R.mipmap.icon_index_video_meet);
            llPriceContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = chatTv.getLayoutParams();
            layoutParams.width = ScreenUtils.dp2px(65);
            layoutParams.height = ScreenUtils.dp2px(26);
            chatTv.setLayoutParams(layoutParams);
        } else if (item.getCallType() == 2) {
            chatTv.setImageResource(R.mipmap.icon_index_video_meet);
            llPriceContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = chatTv.getLayoutParams();
            layoutParams.width = ScreenUtils.dp2px(65);
            layoutParams.height = ScreenUtils.dp2px(26);
            chatTv.setLayoutParams(layoutParams);
        } else if (item.getCallType() == 3) {
            chatTv.setImageResource(R.mipmap.icon_index_chat_meet);
            llPriceContainer.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = chatTv.getLayoutParams();
            layoutParams.width = ScreenUtils.dp2px(76);
            layoutParams.height = ScreenUtils.dp2px(26);
            chatTv.setLayoutParams(layoutParams);
        } else {
            llPriceContainer.setVisibility(View.GONE);
        }

        // These checks run after the call-type branch so they win over it: an empty tariff or
        // gender 1 hides the price even for types 1 and 2.
        if (TextUtils.isEmpty(item.getVoiceTariff())) {
            //语音资费为空时不显示价格入口
            llPriceContainer.setVisibility(View.GONE);
        }
        if (item.getGender() == 1) {
            //性别为1时不显示价格入口
            llPriceContainer.setVisibility(View.GONE);
        }

        /**
         * 房间中
         */
        TUILinearLayout inRoomTUILinearLayout = (TUILinearLayout) holder.findView(R.id.ll_in_room);
        ImageView roomIconIv = (ImageView) holder.getView(R.id.room_icon_anim);

        // A positive recommended-room id or in-room id counts as being in a room, which shows the
        // badge and starts its animated icon.
        if (item.getRecommondRoomId() > 0 || item.getUserInRoomId() > 0) {
            inRoomTUILinearLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadGif(getContext(), R.drawable.gif_in_room, roomIconIv);
        } else {
            inRoomTUILinearLayout.setVisibility(View.GONE);
        }


        /**
         * 在线状态
         */
        String statusStr = "";
        // Status -1 falls back to the last-active description, replaced by the online text when
        // isOnline is true; 0 to 4 map to fixed labels; any other value leaves the string empty.
        if (item.getStatus() == -1) {
            statusStr = item.getLatestTimeDesc();
            if (item.isOnline()) {
                statusStr = "在线";
            }

        } else if (item.getStatus() == 0) {
            // 在线
            statusStr = "在线";
        } else if (item.getStatus() == 1) {
            // 1:语音中
            statusStr = "语音中";
        } else if (item.getStatus() == 2) {
            // 2:视频中
            statusStr = "视频中";
        } else if (item.getStatus() == 3) {
            // 3:房间中
            statusStr = "房间中";
        } else if (item.getStatus() == 4) {
            // 4:直播中
            statusStr = "直播中";
        }
        /**
         * 用户不在房间中 且 状态不为空
         */
        if (inRoomTUILinearLayout.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(statusStr)) {
            // The label shows only when the room badge is hidden and the status text is non-empty,
            // so an in-room user never shows both; setGone with false makes it visible.
            holder.setGone(R.id.tvCanCall, false);
            holder.setText(R.id.tvCanCall, statusStr);
        } else {
            holder.setGone(R.id.tvCanCall, true);
        }


        /**
         * 年龄性别
         */
        GenderAgeView genderAgeView = holder.getView(R.id.gender_age_view);
        genderAgeView.setGenderAge(item.getGender(), item.getAge());

        holder.setText(R.id.tv_sign, item.getSlogan());

        // This runs after the status label decision, so turning room entry off hides the badge but
        // does not change whether the status label was shown.
        if (!FeatureFlags.isRoomEntryEnabled()) {
            inRoomTUILinearLayout.setVisibility(View.GONE);
        }

    }
}
