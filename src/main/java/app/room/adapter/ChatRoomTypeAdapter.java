/*
 * Binds room type chips: each chip shows its label as text and picks a background icon by an exact
 * label match.
 */
package app.room.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChatRoomTypeAdapter extends BaseQuickAdapter<ChatRoomType, BaseViewHolder> {

    public ChatRoomTypeAdapter() {
        super(R.layout.item_chat_room_list_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomType item) {
        helper.setText(R.id.iv_type, item.getLabel());
        // Matching is exact and case sensitive. "GAME", "交友" and "陪伴" have their own icons, and
        // every other label gets the fun chat icon. A null label would throw here, since switching
        // on a null String raises NullPointerException.
        switch (item.getLabel()) {
            case "GAME":
                helper.setBackgroundResource(R.id.iv_type, R.mipmap.icon_room_type_game);
                break;
            case "交友":
                helper.setBackgroundResource(R.id.iv_type, R.mipmap.icon_room_type_make_friend);
                break;
            case "陪伴":
                helper.setBackgroundResource(R.id.iv_type, R.mipmap.icon_room_type_clear_annoyance);
                break;
            default:
                helper.setBackgroundResource(R.id.iv_type, R.mipmap.icon_room_type_fun_chat);
                break;
        }
    }
}
