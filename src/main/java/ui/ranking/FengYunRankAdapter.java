/*
 * Binds each ranking entry to a row with its rank number or badge, a rounded avatar, the nickname,
 * and the score after the label 幸运值. A bottom spacer stays visible only on the final data row.
 */
package ui.ranking;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomFengYunRankUserInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FengYunRankAdapter extends BaseQuickAdapter<ChatRoomFengYunRankUserInfo, BaseViewHolder> {

    public FengYunRankAdapter() {
        super(R.layout.item_sayu_ranking_feng_yun);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomFengYunRankUserInfo item) {
        TextView positionTv = helper.getView(R.id.position_tv);
        // Layout positions start at 0, so the first row gets rank 1. Ranks 2 and 3 replace the
        // digit with an image badge, and every other rank, including 1, prints its number.
        int position = helper.getLayoutPosition() + 1;
        if (position == 2) {
            positionTv.setText("");
            positionTv.setBackgroundResource(R.mipmap.icon_rank_num_two);
        } else if (position == 3) {
            positionTv.setText("");
            positionTv.setBackgroundResource(R.mipmap.icon_rank_num_three);
        } else {
            positionTv.setText(String.valueOf(position));
            // Rows are recycled, so the background must be cleared here. Otherwise a row that last
            // showed the rank 2 or 3 badge would keep it.
            positionTv.setBackgroundResource(0);
        }
        ImageLoader.loadRoundedImage(getContext(), item.getAvatar(), helper.getView(R.id.avater_riv), ScreenUtils.dp2px(44.0F));
        TextView tvNickName = helper.getView(R.id.nickname_tv);
        tvNickName.setText(item.getNickname());

        helper.setText(R.id.num_tv,"幸运值:"+item.getScore());

        // view_height is gone on every row except the last data row. With no header and 5 items,
        // position 4 gives 4 - 0 == 5 - 1, so only that row shows it.
        helper.setGone(R.id.view_height, helper.getLayoutPosition() - getHeaderLayoutCount() != getData().size() - 1);
    }
}
