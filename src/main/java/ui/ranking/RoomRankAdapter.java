/*
 * Binds room-ranking rows with the rank number or badge, a rounded room icon, the room name, and
 * an optional heat figure with a hot icon. setHideLastDivider decides whether the bottom spacer is
 * hidden on all rows or kept on the final row only.
 */
package ui.ranking;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankRoomInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RoomRankAdapter extends BaseQuickAdapter<ChatRoomRankRoomInfo, BaseViewHolder> {

    /**
     * When true, view_height is hidden on every row. When false, only the last data row shows it.
     */
    public boolean hideLastDivider;

    public RoomRankAdapter() {
        super(R.layout.item_room_ranking);
    }

    public void setHideLastDivider(boolean hideLastDivider) {
        this.hideLastDivider = hideLastDivider;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomRankRoomInfo item) {
        TextView positionTv = helper.getView(R.id.position_tv);
        // Rank 1 prints its number and ranks 2 and 3 use image badges. The else branch clears the
        // badge so recycled rows do not keep it.
        int position = helper.getLayoutPosition() + 1;
        if (position == 2) {
            positionTv.setText("");
            positionTv.setBackgroundResource(R.mipmap.icon_rank_num_two);
        } else if (position == 3) {
            positionTv.setText("");
            positionTv.setBackgroundResource(R.mipmap.icon_rank_num_three);
        } else {
            positionTv.setText(String.valueOf(position));
            positionTv.setBackgroundResource(0);
        }

        ImageLoader.loadRoundedImage(getContext(), item.getRoomIcon(), helper.getView(R.id.avater_riv), ScreenUtils.dp2px(44.0F));
        TextView tvNickName = helper.getView(R.id.nickname_tv);
        tvNickName.setText(item.getRoomName());

        // A null or empty heat value clears both the text and the right-hand icon, so a recycled
        // row does not keep the previous room's figure.
        if (!TextUtils.isEmpty(item.getHeatNum())) {
            helper.setText(R.id.num_tv, item.getHeatNum());
            TextView numTv = helper.getView(R.id.num_tv);
            numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_rank_room_hot, 0);
        } else {
            helper.setText(R.id.num_tv,"");
            TextView numTv = helper.getView(R.id.num_tv);
            numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (hideLastDivider) {
            helper.setGone(R.id.view_height, true);
        } else {
            // Header rows are subtracted to compare against the data index. With one header and 3
            // rooms, layout position 3 is data index 2, the last one, so it keeps the spacer.
            helper.setGone(R.id.view_height, helper.getLayoutPosition() - getHeaderLayoutCount() != getData().size() - 1);
        }
    }
}
