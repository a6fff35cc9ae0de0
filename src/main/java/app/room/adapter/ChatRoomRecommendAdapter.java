/*
 * Binds recommended chat rooms, each cell showing a type label, a member count, an icon and a
 * title.
 */
package app.room.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChatRoomRecommendAdapter extends BaseQuickAdapter<ChatRoomBasicInfo, BaseViewHolder> {
    public ChatRoomRecommendAdapter() {
        super(R.layout.item_top_menu_room);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatRoomBasicInfo item) {
        TextView tv_chatroom_type = holder.getView(R.id.tv_chatroom_type);
        tv_chatroom_type.setText(item.getLabel());
        // Only room type 2 gets the first label background; every other value, including unknown
        // ones, falls back to the second.
        if (item.getRoomtype() == 2) {
            tv_chatroom_type.setBackgroundResource(R.drawable.chatroom_type_jiaoyou_label_bg);
        } else {
            tv_chatroom_type.setBackgroundResource(R.drawable.chatroom_type_qingan_label_bg);
        }
        // String.valueOf is needed because passing a bare int to setText would be taken as a
        // string resource id.
        holder.setText(R.id.recommend_number_tv, String.valueOf(item.getNum()));
        // The default photo is shown while the room icon is loading.
        ImageLoader.loadWithPlaceholder(getContext(), item.getIcon(), holder.getView(R.id.avatar_riv), R.mipmap.default_photo);
        holder.setText(R.id.recommend_name_tv, item.getTitle());
    }
}
