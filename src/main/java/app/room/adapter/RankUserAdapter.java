/*
 * Binds ranked user rows. The row's position drives the rank number and which top and bottom
 * decorations show. The item drives the avatar, nickname, gender and age, VIP badge and name
 * color, union info, head frame, noble medal and rank value. rankType, set by the caller, selects
 * the caption beside the value, and a tap on the main layout passes the item to the optional
 * OnUserClickListener.
 */
package app.room.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankUserInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomVip;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.app.NobleView;
import com.eltalin.base.widget.app.UnionView;
import com.eltalin.base.widget.app.VipView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import svga.SvgaUtils;

public class RankUserAdapter extends BaseQuickAdapter<ChatRoomRankUserInfo, BaseViewHolder> {

    public OnUserClickListener listener;

    public static interface OnUserClickListener {
        void onUserClick(ChatRoomRankUserInfo userInfo);
    }

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    /**
     * 1 labels the value as charm and 2 as contribution; other values show the number only.
     */
    public int rankType;

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public RankUserAdapter() {
        super(R.layout.item_chat_room_rank);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomRankUserInfo item) {
        // Layout position counts every row from the top of the list, and it serves both as the
        // rank and to find the first and last rows.
        int position = helper.getLayoutPosition();
        View topLayout = helper.getView(R.id.top_layout);
        View topBottom = helper.getView(R.id.top_bottom);
        View mainLayout = helper.getView(R.id.ll_main);
        TextView nickNameView = helper.getView(R.id.nickname_tv);
        // top_layout appears only on the first row and top_bottom only on the last; with 5 rows,
        // these are positions 0 and 4.
        topLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        topBottom.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        ChatRoomVip vip = item.getVip();
        // Ranks below 10 are zero padded: position 0 shows "01" and position 9 shows "10".
        helper.setText(R.id.position_tv, position + 1 < 10 ? "0" + (position + 1) : (position + 1) + "");
        ImageLoader.loadWithPlaceholder(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.avater_riv), R.mipmap.default_photo);
        nickNameView.setText(item.getNickName());
        GenderAgeView genderAgeView = helper.getView(R.id.gender_age_view);
        genderAgeView.setGenderAge(item.getGender(), item.getAge());
        VipView vipView = helper.getView(R.id.vip_view);
        // A VIP with an icon shows the badge and a red name; otherwise the badge is hidden and the
        // name gets the dark color.
        if (vip != null && !TextUtils.isEmpty(vip.getVipIcon())) {
            vipView.setVipUrl(vip.getVipIcon());
            vipView.setVisibility(View.VISIBLE);
            nickNameView.setTextColor(Color.parseColor("#FF3636"));
        } else {
            vipView.setVisibility(View.GONE);
            nickNameView.setTextColor(Color.parseColor("#262628"));
        }

        UnionView unionView = helper.getView(R.id.union_view);
        unionView.setInfo(item.getSociety());

        SVGAImageView svgaImageView = helper.getView(R.id.head_frame_avga);
        ImageView headView = helper.getView(R.id.item_head_view);
        // The ending of the head wear URL picks the renderer. "svga" plays in the SVGA view, while
        // "gif" and "png" load into the image view with the SVGA view hidden. Anything else,
        // including an empty value, hides both views.
        if (!TextUtils.isEmpty(item.getHeadWear()) && item.getHeadWear().endsWith("svga")) {
            headView.setVisibility(View.GONE);
            SvgaUtils.loadSvga(svgaImageView, item.getHeadWear());
        } else if (!TextUtils.isEmpty(item.getHeadWear()) && item.getHeadWear().endsWith("gif")) {
            svgaImageView.setVisibility(View.GONE);
            headView.setVisibility(View.VISIBLE);
            ImageLoader.loadGif(headView.getContext(), item.getHeadWear(), headView);
        } else if (!TextUtils.isEmpty(item.getHeadWear()) && item.getHeadWear().endsWith("png")) {
            svgaImageView.setVisibility(View.GONE);
            headView.setVisibility(View.VISIBLE);
            ImageLoader.load(headView.getContext(), item.getHeadWear(), headView);
        } else {
            headView.setVisibility(View.GONE);
            svgaImageView.setVisibility(View.GONE);
        }

        // Every case shows getCharmNum(); only cases 1 and 2 also set the tv_room_type caption.
        switch (rankType) {
            default:
                helper.setText(R.id.num_tv, String.valueOf(item.getCharmNum()));
                break;
            case 1:
                //魅力值
                helper.setText(R.id.num_tv, "" + item.getCharmNum());
                helper.setText(R.id.tv_room_type, getContext().getString(R.string.str_meili));
                break;
            case 2:
                //贡献值
                helper.setText(R.id.num_tv, "" + item.getCharmNum());
                helper.setText(R.id.tv_room_type, getContext().getString(R.string.contribution));
                break;
        }
        NobleView medalView = helper.getView(R.id.medal_svg);
        if (!TextUtils.isEmpty(item.getNobleDynamicImage())) {
            medalView.setUrl(item.getNobleDynamicImage());
            medalView.setVisibility(View.VISIBLE);
        } else {
            medalView.setVisibility(View.GONE);
        }
        // The click goes through notifyItemClick, which reads the listener at click time and does
        // nothing when none is set.
        mainLayout.setOnClickListener(view -> notifyItemClick(item, view));
    }

    private void notifyItemClick(ChatRoomRankUserInfo item, View view) {
        if (listener != null) {
            listener.onUserClick(item);
        }
    }
}
