/*
 * Binds chat room summaries into a paged list. Each row shows the room icon, title, host avatar
 * and name, a running animation, a heat count and a label. As a LoadMoreModule, the adapter can
 * drive the list library's load-more footer.
 */
package app.room.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ChatRoomListAdapter2 extends BaseQuickAdapter<ChatRoomBasicInfo, BaseViewHolder> implements LoadMoreModule {
    public ChatRoomListAdapter2() {
        super(R.layout.item_chat_room_list_new);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChatRoomBasicInfo item) {
        ImageLoader.load(getContext(),item.getIcon(),holder.getView(R.id.riv_img));
        holder.setText(R.id.tv_room_name, item.getTitle());
        ImageLoader.load(getContext(), item.getHomeownerAvatar(), holder.getView(R.id.riv_avatar));
        holder.setText(R.id.tv_host_name, item.getHomeownerName());
        ImageView iv_anim = holder.getView(R.id.iv_anim);
        // The drawable is set anew on every bind, then cast to AnimationDrawable and started. The
        // resource must therefore inflate to an AnimationDrawable, or the cast throws.
        iv_anim.setImageResource(R.drawable.anim_record_white_play);
        ((AnimationDrawable) iv_anim.getDrawable()).start();
        // The heat value is joined with a fixed suffix, so a heat of 120 shows as "120热力".
        holder.setText(R.id.tv_count, item.getTheHeat() + "热力");
        holder.setText(R.id.tv_label, item.getLabel());
    }

}
