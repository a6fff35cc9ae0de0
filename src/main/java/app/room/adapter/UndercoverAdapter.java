/*
 * Draws up to eight game seats, with a numbered seat icon, avatar, nickname and an optional vote
 * button. Empty seats show a placeholder. In vote mode, only players whose ids are in selectedIds
 * get a vote button. Once selectedPosition is set, only the chosen seat keeps a "voted" mark. The
 * vote flags and lists are set from outside and take effect on rebind.
 */
package app.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import game.GamePlayer;

public class UndercoverAdapter extends BaseQuickAdapter<GamePlayer, BaseViewHolder> {
    public boolean showVote = false;
    public int selectedPosition = -1;//当前选中投票的位置
    public List<String> selectedIds;
    /**
     * Eight icons indexed by adapter position, so the list may hold at most eight seats.
     */
    public int [] seatIcons = {R.mipmap.icon_game_seat1,R.mipmap.icon_game_seat2,
            R.mipmap.icon_game_seat3,R.mipmap.icon_game_seat4,
            R.mipmap.icon_game_seat5,R.mipmap.icon_game_seat6,
            R.mipmap.icon_game_seat7,R.mipmap.icon_game_seat8};
    public UndercoverAdapter() {
        super(R.layout.item_undercover);
    }

    @Override
    public void convert(BaseViewHolder holder, GamePlayer seat) {
        ImageView statusImageView = holder.getView(R.id.riv_status);
        RoundImageView avatarImageView = holder.getView(R.id.riv_avatar);
        RoundImageView riv_avatar_bg = holder.getView(R.id.riv_avatar_bg);
        //空位位置位置数字替换
        holder.setImageResource(R.id.iv_seat_number,seatIcons[holder.getAdapterPosition()]);
        //离线显示的文字
        TextView textView = holder.getView(R.id.tv_status);
        // Status icon and offline text are reset on every bind so a recycled row does not keep
        // another player's state.
        statusImageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        // A null player or one with an empty userId counts as an empty seat.
        if(seat == null || TextUtils.isEmpty(seat.userId)) {
            //空坐位
            avatarImageView.setVisibility(View.GONE);
            riv_avatar_bg.setImageResource(R.mipmap.icon_game_seat_empty);
            holder.setText(R.id.tv_nickname, "空座位");
            holder.setGone(R.id.iv_vote,true);
        }else {
            // The vote button is hidden whenever vote mode is off, whatever the selection state.
            holder.setGone(R.id.iv_vote,!showVote);
            if(showVote){
                //是否是该投票顶
                if(selectedIds !=null && selectedIds.contains(seat.userId)){
                    if(selectedPosition == -1){
                        //能够投票和替换图片
                        holder.setImageResource(R.id.iv_vote,R.mipmap.icon_undercover_vote);
                    }else{
                        // Compares the bound player's list position with the chosen position to
                        // decide between the voted mark and hiding the button.
                        if(getItemPosition(seat) == selectedPosition){
                            //投过票，替换选中的图片
                            holder.setImageResource(R.id.iv_vote,R.mipmap.icon_undercover_vote_complete);
                        }else {
                            //投过票，隐藏投票
                            holder.setGone(R.id.iv_vote,true);
                        }
                    }
                }else{
                    //不能够投票
                    holder.setGone(R.id.iv_vote,true);
                }
            }
            // The background is reset to white for occupied seats, replacing any empty-seat image
            // from a recycled row.
            avatarImageView.setVisibility(View.VISIBLE);
            riv_avatar_bg.setImageResource(R.color.white);
            ImageLoader.loadAvatar(getContext(), seat.avatar,avatarImageView);
            holder.setText(R.id.tv_nickname, seat.nickname);

            // A player with a status shows the status icon and never the offline text; the text
            // appears only when state equals 1.
            if (seat.hasStatus()) {
                statusImageView.setVisibility(View.VISIBLE);
            } else if (seat.getState() != null && seat.getState()
                    == 1) {
                //显示离线文字
                textView.setText("离线中");
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }


    public void setShowVote(boolean showVote) {
        this.showVote = showVote;
    }
}
