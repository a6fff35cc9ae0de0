/*
 * Binds the room ranking list. Each row shows its rank from the layout position, a rounded room
 * icon, the room name, and the heat with a hot icon. A spacer view is hidden on every row except
 * the last data row.
 */
package app.room.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankRoomInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RoomRankAdapter extends BaseQuickAdapter<ChatRoomRankRoomInfo, BaseViewHolder> {

    public RoomRankAdapter() {
        super(R.layout.item_chat_room_room_rank);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomRankRoomInfo item) {
        TextView positionView = helper.getView(R.id.position_tv);
        int index = helper.getLayoutPosition();
        positionView.setText(String.valueOf(index + 1));
        // Resource 0 clears any background a recycled row had.
        positionView.setBackgroundResource(0);
        ImageLoader.loadRoundedImage(getContext(), item.getRoomIcon(), (ImageView) helper.getView(R.id.avater_riv), ScreenUtils.dp2px(44.0F));
        TextView nickNameView = helper.getView(R.id.nickname_tv);
        nickNameView.setText(item.getRoomName());

        // Empty heat clears both the text and the trailing icon.
        if (!TextUtils.isEmpty(item.getHeatNum())) {
            helper.setText(R.id.num_tv, item.getHeatNum());
            TextView tv_numTv = helper.getView(R.id.num_tv);
            tv_numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_rank_room_hot, 0);
        } else {
            helper.setText(R.id.num_tv, "");
            TextView tv_numTv = helper.getView(R.id.num_tv);
            tv_numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Header rows are subtracted so the position can be compared with the data index. With 1
        // header and 5 items, the last item sits at position 5, and 5 - 1 equals 5 - 1, so only
        // that row keeps view_height visible.
        helper.setGone(R.id.view_height, !(helper.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1));
    }

}
