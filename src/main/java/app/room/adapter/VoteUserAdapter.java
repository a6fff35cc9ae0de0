/*
 * Lists users in a vote with their name, vote count and avatar. Each row also has a toggle button
 * whose text and style follow whether that user's vote is running.
 */
package app.room.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.VoteUserInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VoteUserAdapter extends BaseQuickAdapter<VoteUserInfo, BaseViewHolder> {

    public VoteUserAdapter() {
        super(R.layout.item_chat_room_vote_list);
    }

    @Override
    public void convert(BaseViewHolder holder, VoteUserInfo item) {
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_vote_num, String.valueOf(item.getVoteNum()));
        ImageLoader.loadWithPlaceholder(getContext(), item.getAvatar(), holder.getView(R.id.riv_photo), R.mipmap.default_photo);
        TextView tv_open_or_remove = holder.getView(R.id.tv_open_or_remove);
        // A running vote shows the close text on a grey button; otherwise the open text is shown
        // in white on the common button background.
        if (item.isStartVoteFlag()) {
            tv_open_or_remove.setText(getContext().getString(R.string.str_close));
            tv_open_or_remove.setTextColor(ContextCompat.getColor(getContext(), R.color.color_262628));
            tv_open_or_remove.setBackgroundResource(R.drawable.circle_grey_bg_normal);
        } else {
            tv_open_or_remove.setText(getContext().getString(R.string.open));
            tv_open_or_remove.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
            tv_open_or_remove.setBackgroundResource(R.drawable.common_btn_bg);
        }
        // view_bottom is shown only on the row whose position equals getItemCount() - 1, so with 5
        // items only row 4 shows it.
        holder.getView(R.id.view_bottom).setVisibility(holder.getLayoutPosition() == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
