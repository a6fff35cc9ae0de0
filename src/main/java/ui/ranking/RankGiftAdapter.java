/*
 * Binds gift-ranking rows: the rank number or badge, avatar, a nickname styled by VIP, gender and
 * age, VIP and noble marks, and a horizontal strip of official identity icons. Each row also shows
 * a wealth level badge and the gift name with its icon. setRankStyle sets two fields that every
 * later bind reads, so call it before the data is shown; rows already bound keep the old style
 * until they are bound again. The adapter supports load-more paging through LoadMoreModule.
 */
package ui.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankGiftInfo;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.app.NobleView;
import com.eltalin.base.widget.app.VipView;
import com.eltalin.base.widget.IconListAdapter;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.common.ViewStyleUtils;

public class RankGiftAdapter extends BaseQuickAdapter<ChatRoomRankGiftInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * A value of 1 selects the 之王 title and level style 2. Any other value, including the default
     * 0, selects 之星 and style 1.
     */
    public int rankType;

    /**
     * When true, the gift name appears without any title suffix.
     */
    public boolean hideTitle;

    public RankGiftAdapter() {
        super(R.layout.item_gift_ranking);
    }

    public void setRankStyle(int rankType, boolean hideTitle) {
        this.rankType = rankType;
        this.hideTitle = hideTitle;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomRankGiftInfo item) {
        TextView positionTv = helper.getView(R.id.position_tv);
        // Rank 1 prints its digit, and ranks 2 and 3 show image badges with no text. The
        // background reset for every other rank stops a recycled row from keeping an old badge.
        int position = helper.getLayoutPosition() + 1;
        if (position == 2) {
            positionTv.setText("");
            positionTv.setBackgroundResource(R.mipmap.icon_rank_num_two);
        } else if (position == 3) {
            positionTv.setText("");
            positionTv.setBackgroundResource(R.mipmap.icon_rank_num_three);
        } else {
            positionTv.setText(String.valueOf(position));
            positionTv.setBackgroundResource(0);
        }

        ImageLoader.loadRoundedImage(getContext(), item.getAvatar(), helper.getView(R.id.avater_riv), ScreenUtils.dp2px(44.0F));
        TextView tvNickName = helper.getView(R.id.nickname_tv);
        tvNickName.setText(item.getNickName());
        ViewStyleUtils.applyVipStyle(tvNickName,item.getVip());
        ((GenderAgeView) helper.getView(R.id.gender_age_view)).setGenderAge(item.getGender(),item.getAge());
        ((VipView) helper.getView(R.id.vip_view)).setVipInfo(item.getVip());
        ((NobleView) helper.getView(R.id.medal_view)).setUrl(item.getNobleDynamicImage());

        CharmLevelView charmLevelView = helper.getView(R.id.charm_level);

        RecyclerView officalIdentifyiconLabel = helper.getView(R.id.off_label_rv);
        // A new horizontal layout manager and icon adapter are created on every bind, so the
        // nested list always holds this item's icons, drawn at size 14.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        officalIdentifyiconLabel.setLayoutManager(linearLayoutManager);
        IconListAdapter iconListAdapter = new IconListAdapter();
        iconListAdapter.setIconSize(14);
        iconListAdapter.setList(item.getOfficialIdentifyIconList());
        officalIdentifyiconLabel.setAdapter(iconListAdapter);
        // The icon strip is hidden when the item has no identity icons.
        officalIdentifyiconLabel.setVisibility(item.getOfficialIdentifyIconList().size() > 0 ? View.VISIBLE : View.GONE);
        // The level style runs opposite to rankType: 1 maps to style 2, and anything else maps to
        // style 1.
        charmLevelView.setLevel(item.getRiChGrade(), rankType == 1 ? 2 : 1);
        // For a gift named 玫瑰, rankType 1 gives 玫瑰之王 and rankType 2 gives 玫瑰之星. With hideTitle
        // set, it gives just 玫瑰.
        helper.setText(R.id.tv_gift_name, item.getGiftName() + (hideTitle ? "" : (rankType == 1 ? "之王" : "之星")));
        ImageView imgGiftIcon = helper.getView(R.id.iv_gift_icon);
        // The icon is loaded with the image view's own context, not with the adapter's
        // getContext().
        ImageLoader.load(imgGiftIcon.getContext(), item.getGiftIcon(), imgGiftIcon);

    }
}
