/*
 * Renders a game leaderboard in which each row shows a rank, an avatar, a nickname and a game
 * count.
 */
package app.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomGameBank;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GameBankAdapter extends BaseQuickAdapter<ChatRoomGameBank, BaseViewHolder> {
    public GameBankAdapter() {
        super(R.layout.item_bank_list);
    }

    /**
     * Medal icons for the first three ranks, indexed by layout position 0 to 2.
     */
    public int[] rankIcons = new int[]{R.mipmap.icon_chess_bank_one, R.mipmap.icon_chess_bank_two, R.mipmap.icon_chess_bank_three};

    @Override
    public void convert(BaseViewHolder holder, ChatRoomGameBank item) {
        int position = holder.getLayoutPosition();
        // Positions 0 to 2 show a medal and hide the number. From position 3 on, the medal is
        // hidden and the number shows position + 1, so row 3 reads 4.
        holder.setGone(R.id.iv_icon, position > 2);
        holder.setGone(R.id.tv_ranking, position < 3);
        if (position < 3) {
            holder.setImageResource(R.id.iv_icon, rankIcons[position]);
        } else {
            holder.setText(R.id.tv_ranking, String.valueOf(position + 1));
        }
        ImageLoader.loadAvatar(getContext(), item.getAvatar(), (ImageView) holder.getView(R.id.riv_avatar));
        holder.setText(R.id.tv_nickname, item.getNickName());
        holder.setText(R.id.tv_num, String.valueOf(item.getGameNum()));
    }
}
