/*
 * Binds ranking entries that start at rank 4, with paging support from LoadMoreModule. The
 * rankType given at construction chooses both the level badge style and the unit label for every
 * row.
 */
package ui.ranking;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankUserInfo;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class NewRankAdapter extends BaseQuickAdapter<ChatRoomRankUserInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * A value of 1 shows the unit 魅力值, and any other value shows 土豪值. The same value is passed
     * unchanged to CharmLevelView as its style.
     */
    public int rankType;

    public NewRankAdapter(int rankType) {
        super(R.layout.item_new_rank);
        this.rankType = rankType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomRankUserInfo item) {
        // Numbering begins at 4: layout position 0 shows 0 + 3 + 1 = 4, and position 5 shows 9.
        helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 3 + 1) + "");
        ImageLoader.load(getContext(), item.getAvatar(), helper.getView(R.id.riv_avatar));
        helper.setText(R.id.tv_nickname, item.getNickName());
        CharmLevelView charmLevel = helper.getView(R.id.clv);
        charmLevel.setLevel(item.getCharmGrade(), rankType);
        helper.setText(R.id.tv_value, NumberUtils.format(item.getCharmNum()));
        helper.setText(R.id.tv_unit, rankType == 1 ? "魅力值" : "土豪值");
    }
}
