/*
 * Binds PK contributors with avatar, nickname and contribution count; the first three binding
 * positions also get a colored avatar border and a first, second or third rank icon.
 */
package app.room.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomInnerPkRankContributor;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ScreenUtils;

public class PkContributeRankAdapter extends BaseQuickAdapter<ChatRoomInnerPkRankContributor, BaseViewHolder> {

    public PkContributeRankAdapter() {
        super(R.layout.item_chat_room_inner_pk_contribute_rank);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomInnerPkRankContributor item) {
        RoundImageView ivContributorAvatar = helper.getView(R.id.iv_contributor_avatar);
        // The avatar is loaded at 38 dp converted to pixels for the screen's density.
        ImageLoader.loadImage(ivContributorAvatar.getContext(), item.getAvatar(), ivContributorAvatar, ScreenUtils.dp2px(38.0F));
        // Rank is taken from the row's position in the adapter, so the data must already be sorted
        // by contribution.
        int position = helper.getBindingAdapterPosition();
        switch (position) {
            case 0:
                ivContributorAvatar.setBorderColor(Color.parseColor("#FFE272"));
                helper.setImageResource(R.id.tv_contributor_icon, R.mipmap.icon_chat_room_contributor_first);
                break;

            case 1:
                ivContributorAvatar.setBorderColor(Color.parseColor("#D3DBF8"));
                helper.setImageResource(R.id.tv_contributor_icon, R.mipmap.icon_chat_room_contributor_second);
                break;

            case 2:
                ivContributorAvatar.setBorderColor(Color.parseColor("#B8E2FF"));
                helper.setImageResource(R.id.tv_contributor_icon, R.mipmap.icon_chat_room_contributor_thrid);
                break;

            // Rows from the fourth onward leave the border and rank icon unchanged.
            default:
                break;
        }
        helper.setText(R.id.tv_contributor_nickname, item.getNickName());
        // The contribution number is shown as plain decimal text.
        String likeCount = String.valueOf(item.getContributionNum());
        helper.setText(R.id.tv_contributor_num, likeCount);
    }
}
