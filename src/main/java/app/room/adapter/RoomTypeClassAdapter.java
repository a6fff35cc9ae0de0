/*
 * Shows room categories with an icon and a name, marking the container of the selected category.
 */
package app.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.RoomTypeClassData;
import com.eltalin.base.widget.tui.TUIRelativeLayout;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

public class RoomTypeClassAdapter extends BaseQuickAdapter<RoomTypeClassData, BaseViewHolder> {

    public RoomTypeClassAdapter() {
        super(R.layout.item_create_room_class);
    }

    @Override
    public void convert(BaseViewHolder holder, RoomTypeClassData item) {
        ImageLoader.load(getContext(), item.getRoomTypeIcon(),
                (ImageView) holder.findView(R.id.img_icon));
        holder.setText(R.id.tv_name, item.getRoomTypeName());

        // findView returns null if the layout has no ll_container, so the selected state is set
        // only when the view exists.
        TUIRelativeLayout llContainer = holder.findView(R.id.ll_container);
        if (llContainer != null) {
            llContainer.setSelected(item.isSelect());
        }
    }
}
