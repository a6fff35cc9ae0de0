/*
 * Shows room type labels as selectable rows, marking each label from its item's select flag.
 */
package app.room.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.room.R;

public class RoomTypeAdapter2 extends BaseQuickAdapter<ChatRoomType, BaseViewHolder> {
    public RoomTypeAdapter2() {
        super(R.layout.item_create_room_type);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatRoomType item) {
        holder.setText(R.id.tv_room_type_title, item.getLabel());

        View viewById = holder.getView(R.id.tv_room_type_title);
        // The selected state is set only on bind, so a changed flag shows only after the row is
        // rebound.
        viewById.setSelected(item.isSelect());

    }
}
