/*
 * Binds user-ranking rows for several ranking kinds. Each row shows the rank number or badge,
 * avatar, a VIP-styled nickname, gender and age, VIP, union and noble marks, official identity
 * icons, a level badge and a score with an icon. setRankOptions stores rankType, rankSubType and
 * hideLastDivider, which every later bind reads, so it should run before the data is set. rankType
 * chooses the score icon and level style, rankSubType can suppress the score, and hideLastDivider
 * controls the bottom spacer.
 */
package ui.ranking;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankUserInfo;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.app.LevelView;
import com.eltalin.base.widget.app.NobleView;
import com.eltalin.base.widget.app.UnionSmallView;
import com.eltalin.base.widget.app.VipView;
import com.eltalin.base.widget.IconListAdapter;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.NumberUtils;
import util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.ViewStyleUtils;

public class SayuRankAdapter extends BaseQuickAdapter<ChatRoomRankUserInfo, BaseViewHolder> {

    /**
     * Read in convert to choose the score icon and level style. Only the values 1 to 4 are
     * handled.
     */
    public int rankType;
    /**
     * The values 4 and 6 blank the score when rankType is 1, 2 or 3.
     */
    public int rankSubType;
    /**
     * When true, the bottom spacer is hidden on every row.
     */
    public boolean hideLastDivider;

    public SayuRankAdapter() {
        super(R.layout.item_sayu_ranking);
    }

    public void setRankOptions(int rankType, boolean hideLastDivider,int rankSubType) {
        this.rankType = rankType;
        this.hideLastDivider = hideLastDivider;
        this.rankSubType = rankSubType;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomRankUserInfo item) {
        TextView positionTv = helper.getView(R.id.position_tv);
        // Rank 1 prints its number and ranks 2 and 3 show image badges. Resetting the background
        // for other ranks keeps a recycled row from showing a stale badge.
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
        ((UnionSmallView)helper.getView(R.id.union_view)).setInfo(item.getSociety());

        LevelView levelView = helper.getView(R.id.level_view);
        // The level is still set, but the view is hidden right after, so it never shows in this
        // row.
        levelView.setLevel(item.getUserLevel());levelView.setVisibility(View.GONE);

        ((NobleView) helper.getView(R.id.medal_view)).setUrl(item.getNobleDynamicImage());

        CharmLevelView charmLevelView = helper.getView(R.id.charm_level);
        RecyclerView officalIdentifyiconLabel = helper.getView(R.id.off_label_rv);
        // A fresh horizontal layout manager and icon adapter on each bind keep the nested strip
        // tied to this item's icons. The strip is hidden when the icon list is empty.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        officalIdentifyiconLabel.setLayoutManager(linearLayoutManager);
        IconListAdapter iconListAdapter = new IconListAdapter();
        iconListAdapter.setIconSize(14);
        iconListAdapter.setList(item.getOfficialIdentifyIconList());
        officalIdentifyiconLabel.setAdapter(iconListAdapter);
        officalIdentifyiconLabel.setVisibility(item.getOfficialIdentifyIconList().size()>0?View.VISIBLE:View.GONE);
        // Each handled case sets the score text, its drawable and the level style. A rankType
        // outside 1 to 4 sets none of these, so whatever a recycled row showed before stays.
        switch (rankType) {
            case 1:
                // Subtypes 4 and 6 hide the score. Otherwise a non-zero charm number is formatted
                // and shown with the charm icon, and zero shows nothing. For example, rankType 1,
                // subtype 1 and charm 0 give blank text and no icon.
                if (rankSubType == 4||rankSubType == 6) {
                    helper.setText(R.id.num_tv,"");
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }else if(item.getCharmNum()!=0L) {
                    helper.setText(R.id.num_tv, NumberUtils.format(item.getCharmNum()));
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_rank_meili, 0);
                }else {
                    helper.setText(R.id.num_tv,"");
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                charmLevelView.setLevel(item.getCharmGrade(), 1);
                break;
            // Follows the same rules as case 1, but uses the wealth icon and level style 2.
            case 2:
                if (rankSubType == 4||rankSubType == 6) {
                    helper.setText(R.id.num_tv,"");
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }else if(item.getCharmNum()!=0L){
                    helper.setText(R.id.num_tv, NumberUtils.format(item.getCharmNum()));
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_rank_rich, 0);
                }else {
                    helper.setText(R.id.num_tv,"");
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                charmLevelView.setLevel(item.getCharmGrade(), 2);
                break;
            // Follows the same rules as case 1, with the charm icon and level style 1.
            case 3:
                if (rankSubType == 4||rankSubType == 6) {
                    helper.setText(R.id.num_tv,"");
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }else if(item.getCharmNum()!=0L) {
                    helper.setText(R.id.num_tv, NumberUtils.format(item.getCharmNum()));
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_rank_meili, 0);
                }else {
                    helper.setText(R.id.num_tv,"");
                    TextView numTv = helper.getView(R.id.num_tv);
                    numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                charmLevelView.setLevel(item.getCharmGrade(), 1);
                break;
            // The score is always blank here, whatever rankSubType or the charm number, and the
            // level uses style 2.
            case 4:
                helper.setText(R.id.num_tv,"");
                TextView numTv = helper.getView(R.id.num_tv);
                numTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                charmLevelView.setLevel(item.getCharmGrade(), 2);
                break;
        }
        // With hideLastDivider false, the spacer shows only on the last data row. Header rows are
        // subtracted from the layout position before the comparison.
        if (hideLastDivider) {
            helper.setGone(R.id.view_height, true);
        } else {
            helper.setGone(R.id.view_height, helper.getLayoutPosition() - getHeaderLayoutCount() != getData().size() - 1);
        }
    }
}
