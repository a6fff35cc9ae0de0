/*
 * Shows a user leaderboard with day, week and month tabs. The top three entries fill fixed podium
 * views, the rest go into a RecyclerView, and a separate row shows the signed-in user's own rank.
 * The arguments "type" and "isUBi" pick the value label and which of two board endpoints is
 * called. A tab tap clears the podium, stores a period code and requests the board; the reply goes
 * through bindTopThree and then bindMyRank. The first load comes from installViews clicking the
 * day tab, not from netWorkRequest.
 */
package com.eltalin.sayu.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankUserInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomUserRankResponse;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import ui.ranking.NewRankAdapter;

import f8.RoomUtils;

import util.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class RankBoardFragment extends BaseFragment {
    /**
     * Read from the "type" argument. It decides the unit label, the charm level style and the type
     * string sent to the endpoint.
     */
    private int type = 1; //1魅力值 2土豪值
    /**
     * Set in onClick just before each request and sent as a string.
     */
    private int rankPeriod = 2; //2日 3周 5月
    /**
     * Read from the "isUBi" argument; true routes requests to getUCoinListBoard, false to
     * getRankingListBoard.
     */
    private boolean isUCoin = false;
    private TextView myRankText;
    private TextView myNicknameText;
    private TextView myValueText;
    private RoundImageView myAvatar;
    private CharmLevelView myCharmLevel;
    private TextView myUnitText;

    private NewRankAdapter rankAdapter;

    private RoundImageView top1Avatar;
    private RoundImageView top2Avatar;
    private RoundImageView top3Avatar;
    private TextView top1Name;
    private TextView top2Name;
    private TextView top3Name;

    private CharmLevelView top1Charm;
    private CharmLevelView top2Charm;
    private CharmLevelView top3Charm;

    private TextView top1Value;
    private TextView top2Value;
    private TextView top3Value;

    private TextView top1Unit;
    private TextView top2Unit;
    private TextView top3Unit;

    private View dayTab;
    private View weekTab;
    private View monthTab;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_rank;
    }

    @Override
    public void netWorkRequest() {

    }

    @Override
    public void installViews() {
        // A colour of 0 is fully transparent ARGB, so whatever lies behind the fragment shows
        // through.
        mLlBaseRoot.setBackgroundColor(0);
        // Without arguments, the defaults (type 1, isUCoin false) remain.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            isUCoin = getArguments().getBoolean("isUBi");
        }
        top1Avatar = (RoundImageView) findViewById(R.id.riv_rank_1);
        top2Avatar = (RoundImageView) findViewById(R.id.riv_rank_2);
        top3Avatar = (RoundImageView) findViewById(R.id.riv_rank_3);

        top1Name = (TextView) findViewById(R.id.tv_rank_1);
        top2Name = (TextView) findViewById(R.id.tv_rank_2);
        top3Name = (TextView) findViewById(R.id.tv_rank_3);

        top1Charm = (CharmLevelView) findViewById(R.id.clv_1);
        top2Charm = (CharmLevelView) findViewById(R.id.clv_2);
        top3Charm = (CharmLevelView) findViewById(R.id.clv_3);

        top1Value = (TextView) findViewById(R.id.tv_value_1);
        top2Value = (TextView) findViewById(R.id.tv_value_2);
        top3Value = (TextView) findViewById(R.id.tv_value_3);

        top1Unit = (TextView) findViewById(R.id.tv_unit_1);
        top2Unit = (TextView) findViewById(R.id.tv_unit_2);
        top3Unit = (TextView) findViewById(R.id.tv_unit_3);

        myRankText = (TextView) findViewById(R.id.tv_rank);
        myNicknameText = (TextView) findViewById(R.id.tv_nickname);
        myValueText = (TextView) findViewById(R.id.tv_value);
        myAvatar = (RoundImageView) findViewById(R.id.riv_avatar);
        myCharmLevel = (CharmLevelView) findViewById(R.id.clv);
        myUnitText = (TextView) findViewById(R.id.tv_unit);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        // The adapter receives type once at construction, so a later change to type would not
        // reach it.
        recyclerView.setAdapter(rankAdapter = new NewRankAdapter(type));

        rankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the profile of the tapped row. The list holds only rank 4 onward, because
                // bindTopThree removes the top three.
                RoomUtils.openUserProfile(rankAdapter.getItem(position).getUid());
            }
        });

        dayTab = findViewById(R.id.tv_day);
        weekTab = findViewById(R.id.tv_week);
        monthTab = findViewById(R.id.tv_month);
        dayTab.setOnClickListener(this);
        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        // Highlights and requests the day board through the same click path as a user tap.
        dayTab.performClick(); //默认日榜
    }

    /**
     * Each branch highlights one tab and clears the podium before loading, so the old period's
     * leaders are not shown during the request. It then sets the period code (2, 3 or 5) and
     * reloads. Tapping the active tab reloads it again.
     */
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tv_day) {
            dayTab.setBackgroundResource(R.mipmap.icon_new_rank_title_bg);
            weekTab.setBackground(null);
            monthTab.setBackground(null);
            resetTopThree();
            rankPeriod = 2;
            refreshRankList();
        } else if (viewId == R.id.tv_week) {
            dayTab.setBackground(null);
            weekTab.setBackgroundResource(R.mipmap.icon_new_rank_title_bg);
            monthTab.setBackground(null);
            resetTopThree();
            rankPeriod = 3;
            refreshRankList();
        } else if (viewId == R.id.tv_month) {
            dayTab.setBackground(null);
            weekTab.setBackground(null);
            monthTab.setBackgroundResource(R.mipmap.icon_new_rank_title_bg);
            resetTopThree();
            rankPeriod = 5;
            refreshRankList();
        }

    }

    private void refreshRankList() {
        loadRankList();
    }

    /**
     * Puts placeholder avatars, empty names, level 0 and value "0" in all three podium slots, and
     * removes the avatar click listeners. The unit label follows type: 魅力值 for 1, 土豪值 otherwise.
     */
    private void resetTopThree() {
        top1Avatar.setImageResource(R.mipmap.default_photo);
        top1Avatar.setOnClickListener(null);
        top2Avatar.setImageResource(R.mipmap.default_photo);
        top2Avatar.setOnClickListener(null);
        top3Avatar.setImageResource(R.mipmap.default_photo);
        top3Avatar.setOnClickListener(null);
        top1Name.setText("");
        top2Name.setText("");
        top3Name.setText("");
        top1Charm.setLevel(0, 0);
        top2Charm.setLevel(0, 0);
        top3Charm.setLevel(0, 0);
        top1Value.setText("0");
        top2Value.setText("0");
        top3Value.setText("0");
        if (type == 1) {
            top1Unit.setText("魅力值");
            top2Unit.setText("魅力值");
            top3Unit.setText("魅力值");
        } else {
            top1Unit.setText("土豪值");
            top2Unit.setText("土豪值");
            top3Unit.setText("土豪值");
        }
    }

    /**
     * Both endpoints take the period code, type and false as arguments and share the same success
     * handling. A null response changes nothing, leaving the reset podium in place.
     */
    private void loadRankList() {
        if (isUCoin) {
            BizLayer.getInstance().getSayuModule().getUCoinListBoard(String.valueOf(rankPeriod) ,
                    String.valueOf(type),false, new AresSubscriber<ChatRoomUserRankResponse>() {
                        @Override
                        public void onSuccess(ChatRoomUserRankResponse chatRoomUserRankResponse) {
                            if (chatRoomUserRankResponse != null) {
                                bindTopThree(chatRoomUserRankResponse);
                            }
                        }
                    });
        } else {
            BizLayer.getInstance().getSayuModule().getRankingListBoard(String.valueOf(rankPeriod) ,
                    String.valueOf(type),false, new AresSubscriber<ChatRoomUserRankResponse>() {
                        @Override
                        public void onSuccess(ChatRoomUserRankResponse chatRoomUserRankResponse) {
                            if (chatRoomUserRankResponse != null) {
                                bindTopThree(chatRoomUserRankResponse);
                            }
                        }
                    });
        }
    }

    /**
     * Walks no more than the first three entries (index 3 breaks out), fills the podium slot
     * matching each index and collects those entries. It then removes them so the adapter gets
     * rank 4 onward. Example: 10 entries give a full podium and 7 rows; 2 entries leave slot three
     * reset and give the adapter an empty list. A null or empty list clears the adapter.
     * bindMyRank runs in every case.
     */
    private void bindTopThree(ChatRoomUserRankResponse response) {
        ArrayList<ChatRoomRankUserInfo> list = response.getList();
        List<ChatRoomRankUserInfo> removeList = new ArrayList<>();
        if (null != list && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                ChatRoomRankUserInfo top = list.get(i);
                if (i == 0) {
                    ImageLoader.load(getContext(), top.getAvatar(), top1Avatar);
                    top1Name.setText(top.getNickName());
                    removeList.add(top);
                    top1Name.setOnClickListener(v -> onTop1Click(top, v));
                    // Style 1 for type 1 and style 2 otherwise; this is the same mapping
                    // bindMyRank gets by passing type directly.
                    if (type == 1) {
                        top1Charm.setLevel(top.getCharmGrade(), 1);
                    } else {
                        top1Charm.setLevel(top.getCharmGrade(), 2);
                    }
                    // The value is formatted with NumberUtils.format.
                    top1Value.setText(NumberUtils.format(top.getCharmNum()));

                } else if (i == 1) {
                    ImageLoader.load(getContext(), top.getAvatar(), top2Avatar);
                    top2Name.setText(top.getNickName());
                    removeList.add(top);
                    top2Avatar.setOnClickListener(v -> onTop2Click(top, v));
                    if (type == 1) {
                        top2Charm.setLevel(top.getCharmGrade(), 1);
                    } else {
                        top2Charm.setLevel(top.getCharmGrade(), 2);
                    }
                    top2Value.setText(NumberUtils.format(top.getCharmNum()));

                } else if (i == 2) {
                    ImageLoader.load(getContext(), top.getAvatar(), top3Avatar);
                    top3Name.setText(top.getNickName());
                    removeList.add(top);
                    top3Name.setOnClickListener(v -> onTop3Click(top, v));
                    if (type == 1) {
                        top3Charm.setLevel(top.getCharmGrade(), 1);
                    } else {
                        top3Charm.setLevel(top.getCharmGrade(), 2);
                    }
                    top3Value.setText(NumberUtils.format(top.getCharmNum()));
                } else {
                    break;
                }
            }
            // Removes the collected entries from the response's own list by equals, and that same
            // list object then goes to the adapter.
            list.removeAll(removeList);
            rankAdapter.setList(list);
        } else {
            rankAdapter.setList(new ArrayList<>());
        }
        bindMyRank(response);
    }

    /**
     * Each podium handler ignores the view and opens the profile of the entry captured when the
     * slot was bound.
     */
    private static void onTop1Click(ChatRoomRankUserInfo top, View v) {
        RoomUtils.openUserProfile(top.getUid());
    }

    private static void onTop2Click(ChatRoomRankUserInfo top, View v) {
        RoomUtils.openUserProfile(top.getUid());
    }

    private static void onTop3Click(ChatRoomRankUserInfo top, View v) {
        RoomUtils.openUserProfile(top.getUid());
    }

    /**
     * With no user entry in the response, it shows "-" as the rank and "未上榜" as the value, takes
     * the avatar and name from AppSession, and hides the level. Otherwise it shows the returned
     * rank, level, unit, avatar, name and formatted value.
     */
    public void bindMyRank(ChatRoomUserRankResponse response) {
        ChatRoomRankUserInfo myRank = response.getUserInfo();
        if (null == myRank) {
            myRankText.setText("-");
            ImageLoader.load(getContext(), AppSession.getInstance().getUserInfo().getAvatar(), myAvatar);
            myNicknameText.setText(AppSession.getInstance().getUserInfo().getUserName());
            myValueText.setText("未上榜");
            myCharmLevel.setVisibility(View.GONE);
        } else {
            myCharmLevel.setVisibility(View.VISIBLE);
            // Passes type directly as the style, which equals 1 for type 1 and 2 for type 2, as on
            // the podium.
            myCharmLevel.setLevel(myRank.getCharmGrade(), type);
            myRankText.setText("" + myRank.getOnRank());
            myUnitText.setText(type == 1 ? "魅力值" : "土豪值");
            ImageLoader.load(getContext(), myRank.getAvatar(), myAvatar);
            myNicknameText.setText(myRank.getNickName());
            myValueText.setText(NumberUtils.format(myRank.getCharmNum()));
        }
    }
}
