/*
 * Shows a compact row of online member avatars, each with a count badge whose background depends
 * on the member's rank.
 */
package app.room.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.rxbus.chatroom.ChatRoomMemberOnlineNumber;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SimpleMemberAdapter extends BaseQuickAdapter<ChatRoomMemberOnlineNumber.UserListDTO, BaseViewHolder> {
    public SimpleMemberAdapter(Activity activity) {
        super(R.layout.item_chat_room_simple_member_list_two);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatRoomMemberOnlineNumber.UserListDTO item) {

        RoundImageView riv = holder.getView(R.id.riv_photo);
        TextView tv_value = holder.getView(R.id.tv_value);
        ImageLoader.loadImage(getContext(), item.getAvatar(), riv, ScreenUtils.getDimensionPixelSize(R.dimen.dp_20));
        // A count of 0 or less hides the badge entirely.
        if (item.getCounts() > 0) {
            tv_value.setVisibility(View.VISIBLE);
            tv_value.setText(String.valueOf(item.getCounts()));
            // Positions 0, 1 and 2 get the gold, silver and copper backgrounds. Later positions
            // set no background and keep whatever the view already has.
            switch (holder.getLayoutPosition()) {
                case 0:
                    tv_value.setBackgroundResource(R.drawable.gold_bg);
                    break;
                case 1:
                    tv_value.setBackgroundResource(R.drawable.silver_bg);
                    break;
                case 2:
                    tv_value.setBackgroundResource(R.drawable.copper_bg);
                    break;
            }
        } else {
            tv_value.setVisibility(View.GONE);
        }
    }
}
