/*
 * Shows one gift ranking in pages of 20: on page one the first entry fills a header card and the
 * remaining entries fill a RecyclerView below it. installViews builds the list and then the
 * header. netWorkRequest asks for the page in mCurrentPage, and each reply goes through
 * bindRankList. The adapter's load-more callback moves to the next page and requests again.
 * rankList keeps the latest page one so that header taps can reach the leader. A scroll listener
 * recolours the top bar from the total scroll distance.
 */
package com.eltalin.sayu.rank;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomGiftRankResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankGiftInfo;
import com.eltalin.base.widget.IconListAdapter;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.app.NobleView;
import com.eltalin.base.widget.app.VipView;
import com.eltalin.find.widget.AvatarWingView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import ui.ranking.RankGiftAdapter;

import f8.GiftNavigator;
import f8.RoomUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import tracking.PageTracker;

@SuppressLint("SetTextI18n")
public class GiftRankListFragment extends BaseFragment {

    /**
     * Chooses the first endpoint argument (1 when true, 2 otherwise), the header background and
     * the solid top-bar colour, and is passed on to the detail screen.
     */
    private boolean isKing;
    /**
     * Sent to both endpoints. It also picks the charm level style (2 when type is 1, else 1) and
     * the title suffix (之王 for 1, 之星 otherwise).
     */
    private int type;
    /**
     * When true, the detail endpoint with targetId is used, and neither list rows nor the gift
     * area open another detail screen.
     */
    private boolean isDetail;
    /**
     * Read only by the detail request.
     */
    private int targetId;

    private RankGiftAdapter giftAdapter;
    private RelativeLayout topLayout;
    private AvatarWingView avatarWingView;
    private TextView nameText;
    private CharmLevelView charmLevelView;
    private GenderAgeView genderAgeView;
    private NobleView nobleView;
    private VipView vipView;
    private RecyclerView offLabelList;

    private RecyclerView listView;
    private TextView giftNameText;
    private ImageView giftIconView;

    private ArgbEvaluator colorEvaluator;

    /**
     * Use this instead of the constructor, because all four values are needed by installViews and
     * by every request.
     */
    public static GiftRankListFragment newInstance(boolean isKing, int type, boolean isDetail, int targetId) {
        GiftRankListFragment fragment = new GiftRankListFragment();
        fragment.isKing = isKing;
        fragment.type = type;
        fragment.isDetail = isDetail;
        fragment.targetId = targetId;
        return fragment;
    }

    /**
     * Copy of the whole first page, with the header entry at index 0; later pages never reach it,
     * so header taps always act on the page-one leader.
     */
    private final List<ChatRoomRankGiftInfo> rankList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_ranking_item;
    }

    /**
     * The success callbacks use giftAdapter and the header views, which installViews creates.
     */
    @Override
    public void netWorkRequest() {
        requestRankList();
    }

    @Override
    public void installViews() {
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        // Must run before initHeaderView, because the header is inflated against listView and
        // attached to giftAdapter.
        initListView();
        initHeaderView();
    }

    /**
     * Both branches request 20 entries of mCurrentPage and treat the reply alike: bind it, close
     * the current load-more round, and mark the end when the page is null or empty. A null
     * response leaves the load-more state untouched. Only onSuccess is overridden here.
     */
    private void requestRankList() {
        if (isDetail) {
            //礼物清单列表接口
            BizLayer.getInstance().getSayuModule().getGiftRankingListDetail(type, targetId, mCurrentPage, 20, new AresSubscriber<ChatRoomGiftRankResponse>() {
                @Override
                public void onSuccess(ChatRoomGiftRankResponse chatRoomGiftRankResponse) {
                    if (chatRoomGiftRankResponse != null) {
                        bindRankList(chatRoomGiftRankResponse);
                        giftAdapter.getLoadMoreModule().loadMoreComplete();
                        if (chatRoomGiftRankResponse.getVoList() == null || chatRoomGiftRankResponse.getVoList().size() == 0) {
                            giftAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            });
        } else {
            // isKing becomes 1 when true and 2 otherwise; targetId is not sent on this path.
            BizLayer.getInstance().getSayuModule().getGiftRankingList(isKing ? 1 : 2, type, mCurrentPage, 20, new AresSubscriber<ChatRoomGiftRankResponse>() {
                @Override
                public void onSuccess(ChatRoomGiftRankResponse chatRoomGiftRankResponse) {
                    if (chatRoomGiftRankResponse != null) {
                        bindRankList(chatRoomGiftRankResponse);
                        giftAdapter.getLoadMoreModule().loadMoreComplete();
                        if (chatRoomGiftRankResponse.getVoList() == null || chatRoomGiftRankResponse.getVoList().size() == 0) {
                            giftAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            });
        }
    }

    /**
     * On page one the first entry goes to the header and the rest replace the list; later pages
     * are appended whole. Example: page one with 5 entries puts entry 0 in the header and entries
     * 1 to 4 in the list; page two with 20 entries appends all 20.
     */
    public void bindRankList(ChatRoomGiftRankResponse data) {
        List<ChatRoomRankGiftInfo> list = data.getVoList();
        // A null list returns early, so the header and list keep whatever they showed before.
        if (list == null) {
            return;
        }
        if (mCurrentPage == 1 && list.size() > 0) {
            //头部
            ChatRoomRankGiftInfo chatRoomRankGiftInfo = list.get(0);
            nobleView.setUrl(chatRoomRankGiftInfo.getNobleDynamicImage());
            // Style 2 for type 1 and style 1 otherwise.
            charmLevelView.setLevel(chatRoomRankGiftInfo.getRiChGrade(), type == 1 ? 2 : 1);
            avatarWingView.setAvatarImage(chatRoomRankGiftInfo.getAvatar(), R.mipmap.icon_gift_rank_num_one_avatar_frame, R.mipmap.icon_gift_rank_left_wing, R.mipmap.icon_gift_rank_right_wing);
            avatarWingView.startAnimation();
            charmLevelView.setVisibility(View.VISIBLE);
            nameText.setText(chatRoomRankGiftInfo.getNickName());
            // A new layout manager and icon adapter are built every time page one binds.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            offLabelList.setLayoutManager(linearLayoutManager);
            IconListAdapter iconListAdapter = new IconListAdapter();
            // Single-icon mode is used for zero or one badge; the icon list is read without a null
            // check, so it is expected to be non-null.
            iconListAdapter.setSingleIcon(chatRoomRankGiftInfo.getOfficialIdentifyIconList().size() <= 1);
            iconListAdapter.setIconSize(14);
            offLabelList.setAdapter(iconListAdapter);
            iconListAdapter.setList(chatRoomRankGiftInfo.getOfficialIdentifyIconList());
            offLabelList.setVisibility(chatRoomRankGiftInfo.getOfficialIdentifyIconList().size() <= 0 ? View.GONE : View.VISIBLE);
            genderAgeView.setGenderAge(chatRoomRankGiftInfo.getGender(), chatRoomRankGiftInfo.getAge());
            genderAgeView.setVisibility(View.VISIBLE);
            vipView.setVipInfo(chatRoomRankGiftInfo.getVip());
            // Example: gift name X with type 1 shows X之王; any other type shows X之星.
            giftNameText.setText(chatRoomRankGiftInfo.getGiftName() + (type == 1 ? "之王" : "之星"));
            ImageLoader.load(giftIconView.getContext(), chatRoomRankGiftInfo.getGiftIcon(), giftIconView);
        }
        // Page one replaces the list but skips the header entry via subList(1, size). With exactly
        // one entry the adapter is not touched.
        if (mCurrentPage == 1) {
            //列表
            rankList.clear();
            rankList.addAll(list);
            if (list.size() > 1) {
                giftAdapter.setList(list.subList(1, list.size()));
            }
        } else {
            // Later pages are appended in full, because only page one supplies a header entry.
            giftAdapter.addData(list);
        }
    }

    /**
     * Called by the adapter's load-more module. The page number is incremented before the request
     * and stays incremented whatever the reply.
     */
    private void loadNextPage() {
        mCurrentPage++;
        requestRankList();
    }

    /**
     * Running sum of vertical scroll; maxScroll is the distance in pixels at which the top bar
     * switches to its solid colour.
     */
    private int scrollOffset = 0;
    private final float maxScroll = 600f;

    private void initHeaderView() {
        // Inflated with listView as parent but not attached, so the layout params fit the
        // RecyclerView while the adapter owns the view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_gift_ranking, listView, false);
        FrameLayout layoutBg = headerView.findViewById(R.id.layout_bg);
        if (isKing) {
            layoutBg.setBackgroundResource(R.mipmap.icon_gift_top_lengthen_bg);
        } else {
            layoutBg.setBackgroundResource(R.mipmap.icon_zuanshi_top_lengthen_bg);
        }
        avatarWingView = headerView.findViewById(R.id.view_avatar_wing);
        // Taps on the avatar and on the gift area go to this fragment's onClick.
        avatarWingView.setOnClickListener(this);
        nameText = headerView.findViewById(R.id.name_tv1);
        genderAgeView = headerView.findViewById(R.id.gender_age_view1);
        nobleView = headerView.findViewById(R.id.medal_svga1);
        charmLevelView = headerView.findViewById(R.id.charm_level1);
        vipView = headerView.findViewById(R.id.vip_view1);
        offLabelList = headerView.findViewById(R.id.off_label_rv1);
        giftNameText = headerView.findViewById(R.id.tv_gift_name);
        giftIconView = headerView.findViewById(R.id.iv_gift_icon);
        headerView.findViewById(R.id.ll_gift_area).setOnClickListener(this);
        // The header scrolls as part of the list, above the rows from entry 1 onward.
        giftAdapter.setHeaderView(headerView);
    }

    private void initListView() {
        listView = (RecyclerView) findViewById(R.id.list_rv);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        giftAdapter = new RankGiftAdapter();
        // Must be set before the adapter is attached, so that the first rows bind with the right
        // style.
        giftAdapter.setRankStyle(type, isDetail);
        giftAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        listView.setAdapter(giftAdapter);
        colorEvaluator = new ArgbEvaluator();
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds every dy, so the value tracks distance from the top only as long as all
                // scrolling passes through this listener.
                scrollOffset += dy;
                int color1 = ContextCompat.getColor(mActivity, R.color.transparent);//透明色
                int resultColor;
                // Below zero the bar stays transparent; above 600 it takes a solid colour chosen
                // by isKing; in between ArgbEvaluator blends by fraction.
                if (scrollOffset < 0) {
                    resultColor = ContextCompat.getColor(mActivity, R.color.transparent);
                } else if (scrollOffset > maxScroll) {
                    if (isKing) {
                        resultColor = ContextCompat.getColor(mActivity, R.color.color_6E6DF2);
                    } else {
                        resultColor = ContextCompat.getColor(mActivity, R.color.color_3685ED);
                    }
                } else {
                    // Example: an offset of 300 gives 300 / 600 = 0.5 as the blend fraction.
                    float value = scrollOffset / maxScroll;
                    resultColor = (int) colorEvaluator.evaluate(value, ContextCompat.getColor(mActivity, R.color.transparent), color1);
                }
                topLayout.setBackgroundColor(resultColor);
            }
        });
        // Taps on a whole row open the gift detail; taps on the row avatar are handled separately
        // as child clicks.
        giftAdapter.setOnItemClickListener(this::onGiftItemClick);
        giftAdapter.addChildClickViewIds(R.id.avater_riv);
        giftAdapter.setOnItemChildClickListener(GiftRankListFragment::onGiftChildClick);
    }

    /**
     * Casts the adapter item, logs the tap with the 排行榜 source label, then opens the profile with
     * the uid as a string.
     */
    private static void onGiftChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ChatRoomRankGiftInfo item = (ChatRoomRankGiftInfo) adapter.getItem(position);
        if (view.getId() == R.id.avater_riv) {
            //点击用户
            PageTracker.getInstance().trackUserClick(String.valueOf(item.getUid()), item.getNickName(), "排行榜");
            RoomUtils.openUserProfile(String.valueOf(item.getUid()));
        }
    }

    /**
     * Opens the detail list for the tapped row's gift only from the overview list.
     */
    private void onGiftItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!isDetail) {
            //打开礼清单
            GiftNavigator.openGiftRankDetail(isKing, giftAdapter.getItem(position).getGiftId(), type);
        }
    }

    /**
     * Both header actions need rankList to hold at least one entry, which is true only after page
     * one has bound a non-empty list.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.view_avatar_wing) {
            if (rankList.size() >= 1) {
                PageTracker.getInstance().trackUserClick(String.valueOf(rankList.get(0).getUid()), rankList.get(0).getNickName(), "排行榜");
                RoomUtils.openUserProfile(String.valueOf(rankList.get(0).getUid()));
            }
        } else if (i == R.id.ll_gift_area) {
            //打开礼清单
            if (!isDetail) {
                if (rankList.size() >= 1) {
                    GiftNavigator.openGiftRankDetail(isKing, rankList.get(0).getGiftId(), type);
                }
            }
        }
    }

    /**
     * Pauses or resumes the wing animation as the pager shows or hides this page. The null check
     * covers calls that arrive before initHeaderView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (avatarWingView != null) {
            if (isVisibleToUser) {
                avatarWingView.startAnimation();
            } else {
                avatarWingView.stopAnimation();
            }
        }
    }
}
