/*
 * Lists vote results, each row showing the voted player's avatar and seat number plus the avatars
 * of the players who voted for them.
 */
package app.room.adapter;

import android.view.Gravity;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;
import com.eltalin.room.widget.GameAvatarView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import game.GamePlayer;
import vote.VoteResult;

/**
 * 投票结果列表
 */
public class VotingResultsAdapter extends BaseQuickAdapter<VoteResult, BaseViewHolder> {
    /**
     * Indexed by the voted player's seatIndex, which must lie in 0 to 7.
     */
    public int [] seatIcons = {R.mipmap.icon_game_seat1,R.mipmap.icon_game_seat2,
            R.mipmap.icon_game_seat3,R.mipmap.icon_game_seat4,
            R.mipmap.icon_game_seat5,R.mipmap.icon_game_seat6,
            R.mipmap.icon_game_seat7,R.mipmap.icon_game_seat8};
    public VotingResultsAdapter() {
        super(R.layout.item_voting_results);
    }

    @Override
    public void convert(BaseViewHolder holder, VoteResult item) {
        GameAvatarView avatarView = holder.getView(R.id.view_avatar);
        List<GamePlayer> playerList = item.getVoters();
        // Five or more voters align the avatar group to the start, four or fewer to the end; for
        // example, 3 voters give END and 6 give START.
        int position = playerList.size() > 4 ? Gravity.START : Gravity.END;
        avatarView.setGravity(position);
        //数据设置
        avatarView.setPlayerList(playerList);

        ImageView mAvatar = holder.getView(R.id.riv_avatar_item);
        ImageLoader.loadAvatar(getContext(), item.getVotedPlayer().avatar,mAvatar);

        holder.setImageResource(R.id.tv_seat_number_item,seatIcons[item.getVotedPlayer().seatIndex]);
    }
}
