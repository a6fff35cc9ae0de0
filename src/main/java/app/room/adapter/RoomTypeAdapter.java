/*
 * Lists room types for room creation, each cell showing a name, a cover image and a selected
 * state.
 */
package app.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.RoomTypeInfo;
import com.eltalin.base.widget.tui.TUIRelativeLayout;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RoomTypeAdapter extends BaseQuickAdapter<RoomTypeInfo, BaseViewHolder> {

    public RoomTypeAdapter() {
        super(R.layout.item_create_room_info);
    }

    @Override
    public void convert(BaseViewHolder holder, RoomTypeInfo item) {
        holder.setText(R.id.tv_name, item.getTypeName());
        ImageLoader.load(getContext(), item.getSmallRoomUrl(), (ImageView) holder.findView(R.id.img_cover));
        // The container is found with findView and null-checked, so a layout without it skips the
        // selected state. An isSelect value of 1 marks the cell selected.
        TUIRelativeLayout container = holder.findView(R.id.rl_container);
        if (null != container) {
            container.setSelected(item.getIsSelect() == 1);
        }
    }
}
