/*
 * Recommend tab built on BaseBannerFragment. netWorkRequest starts five separate requests: a tag
 * cloud of users, the banner, gift-wall images, an hourly best list, and the paged main list.
 * filterText is shared by loadData and loadRankFriends. A filter event with screen id 1 updates it
 * and reloads only page 1 of the main list. friendList backs both the tag cloud adapter and its
 * click handler. Paging follows the same rules as the follow list: refresh resets mCurrentPage to
 * 1, load-more increments it, and the callback replaces or appends by page.
 */
package com.eltalin.sayu.chat.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.miledor.adapter.GuessLikeAdapter;
import app.miledor.adapter.RecommendAdapter;
import app.miledor.adapter.TagCloudAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.FindGiftWallInfo;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.base.network.entity.sayu.SayuListEntity;
import com.eltalin.base.rxbus.sayu.MakeFriendScreenEvent;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.sayu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.ClickUtils;

import config.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import navigator.FriendNavigator;
import f8.RoomUtils;
import navigator.UserProfileNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/sayu/RecommendFragment")
public class RecommendFragment extends BaseBannerFragment {

    public SmartRefreshLayout refreshLayout;
    public RecommendAdapter bestAdapter;
    public GuessLikeAdapter contentAdapter;
    public RecyclerView bestRecyclerView;
    /**
     * Empty until a filter event arrives; sent with both the main list request and the tag cloud
     * request.
     */
    public String filterText = "";
    /**
     * The three gift-wall images: in loadGiftWall, rankThreeImage gets the sender avatar,
     * rankTwoImage the gift icon, and rankOneImage the receiver avatar.
     */
    public RoundImageView rankThreeImage;
    public RoundImageView rankTwoImage;
    public RoundImageView rankOneImage;
    /**
     * Created in installViews and refilled by loadRankFriends; tag clicks index into it by
     * position.
     */
    public List<MakeFriendEntity> friendList;
    public TagCloudView tagCloudView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void installViews() {
        // Runs first so the banner and entry buttons exist before this screen's views are wired.
        super.installViews();
        initRankViews();
        bestRecyclerView = findViewById(R.id.rv_best);
        bestAdapter = new RecommendAdapter();
        // A best-list row opens the profile for its basic user id.
        bestAdapter.setOnItemClickListener((adapter, view, position) -> {
            SayuListEntity sayuListEntity = bestAdapter.getItem(position);
            RoomUtils.openUserProfile(sayuListEntity.getBasic().getUserId());
        });
        // Tapping iv_follow opens a chat with that row's user.
        bestAdapter.addChildClickViewIds(R.id.iv_follow);
        bestAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                SayuListEntity entity = bestAdapter.getItem(i);
                if (view.getId() == R.id.iv_follow) {
                    UserProfileNavigator.openChat(entity.getBasic().getUserId(), entity.getBasic().getCurrentNickName());
                }
            }
        });
        bestRecyclerView.setAdapter(bestAdapter);
        refreshLayout = findViewById(R.id.sm_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the main list replace its rows.
                mCurrentPage = 1;
                loadData();
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        RecyclerView rv_content = findViewById(R.id.rv_content);
        contentAdapter = new GuessLikeAdapter();
        // Raises the page number before loading, so the result is appended.
        contentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            loadData();
        });
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                MakeFriendEntity mMakeFriendEntity = contentAdapter.getItem(i);
                RoomUtils.openUserProfile(mMakeFriendEntity.getUid());
            }
        });
        contentAdapter.addChildClickViewIds(R.id.iv_action);
        contentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                MakeFriendEntity mMakeFriendEntity = contentAdapter.getItem(i);
                if (view.getId() == R.id.iv_action) {
                    UserProfileNavigator.openChat(mMakeFriendEntity.getUid(), mMakeFriendEntity.getNickName());
                }
            }
        });
        rv_content.setAdapter(contentAdapter);
        // Filter events reach onFilterEvent while this fragment is observing the bus.
        observerRxBus(MakeFriendScreenEvent.class, makeFriendScreenEvent -> onFilterEvent(makeFriendScreenEvent));
        if (!FeatureFlags.isHotEnabled()) {
            findViewById(R.id.tv_hot_title).setVisibility(View.GONE);
            findViewById(R.id.ll_hot).setVisibility(View.GONE);
        }
        // Must exist before loadRankFriends returns, so netWorkRequest has to run after
        // installViews.
        friendList = new ArrayList<>();
        tagCloudView = findViewById(R.id.tcv);
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The position indexes friendList, the same list the TagCloudAdapter was built
                // from.
                RoomUtils.openUserProfile(friendList.get(position).getUid());
            }
        });
    }

    @Override
    public void netWorkRequest() {
        // Each request has its own callback and updates only its own views, so the order of these
        // calls does not tie the results together.
        loadRankFriends();
        getBanner();
        loadGiftWall();
        loadHourList();
        loadData();
    }

    /**
     * Repeated fast taps are dropped before the rank list opens.
     */
    public static void onRankClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        FriendNavigator.openRankList();
    }

    public final void initRankViews() {
        rankOneImage = findViewById(R.id.iv_rank_one);
        rankTwoImage = findViewById(R.id.iv_rank_two);
        rankThreeImage = findViewById(R.id.iv_rank_three);
        findViewById(R.id.ll_rank).setOnClickListener(view -> onRankClick(view));
    }

    private void onFilterEvent(MakeFriendScreenEvent makeFriendScreenEvent) {
        // Only screen id 1 applies to this list; other events are ignored. The new filter restarts
        // paging at page 1.
        if (makeFriendScreenEvent.getScreenId() == 1) {
            filterText = makeFriendScreenEvent.getFilters();
            mCurrentPage = 1;
            loadData();
        }
    }

    public final void loadRankFriends() {
        AresSubscriber callback = new AresSubscriber<List<MakeFriendEntity>>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
            }

            @Override
            public void onSuccess(List<MakeFriendEntity> list) {
                // Replaces the contents, then gives the tag cloud a new adapter over the refilled
                // list.
                friendList.clear();
                friendList.addAll(list);
                tagCloudView.setAdapter(new TagCloudAdapter(friendList, getContext()));
            }
        };
        // Always requests the first page of 25 entries with the current filter.
        BizLayer.getInstance().getSayuModule().friendList(-3, filterText, 1, 25, callback);
    }

    public final void loadHourList() {
        AresSubscriber callback = new AresSubscriber<List<SayuListEntity>>() {

            @Override
            public void onSuccess(List<SayuListEntity> list) {
                // A null or empty result hides the best row, and any entries show it.
                if (list != null && !list.isEmpty()) {
                    bestRecyclerView.setVisibility(View.VISIBLE);
                    bestAdapter.setList(list);
                } else {
                    bestRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        BizLayer.getInstance().getSayuModule().recommendHourList(callback);
    }

    public void loadGiftWall() {
        AresSubscriber callback = new AresSubscriber<FindGiftWallInfo>() {

            @Override
            public void onSuccess(FindGiftWallInfo giftWallInfo) {
                // A null result leaves the three images as they were.
                if (giftWallInfo != null) {
                    com.eltalin.imageloader.ImageLoader.loadWithPlaceholder(getContext(), giftWallInfo.getSendAvatar(), rankThreeImage,
                            R.mipmap.default_photo);
                    com.eltalin.imageloader.ImageLoader.load(getContext(), giftWallInfo.getGiftIcon(), rankTwoImage);
                    com.eltalin.imageloader.ImageLoader.loadWithPlaceholder(getContext(), giftWallInfo.getReceiveAvatar(), rankOneImage,
                            R.mipmap.default_photo);
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
            }
        };
        BizLayer.getInstance().getSayuModule().findGiftWallInfo(callback);
    }

    public final void loadData() {
        AresSubscriber callback = new AresSubscriber<List<MakeFriendEntity>>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Only a first-page failure shows the error view; later-page failures keep the
                // rows already shown.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    contentAdapter.setEmptyView(getErrorView(message));
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                // Besides ending the refresh and the loading overlay, this switches the page back
                // to its normal view after every request.
                refreshLayout.finishRefresh();
                showNormalView();
                hideLayoutPage();
            }

            @Override
            public void onSuccess(List<MakeFriendEntity> mineUserLists) {
                if (mCurrentPage == 1) {
                    if (mineUserLists.size() == 0) {
                        contentAdapter.setEmptyView(getEmptyView());
                    } else {
                        contentAdapter.removeEmptyView();
                    }
                    // Set to 20, so load-more triggers when the list is scrolled within 20 items
                    // of its end.
                    contentAdapter.getLoadMoreModule().setPreLoadNumber(20);
                    contentAdapter.setList(mineUserLists);
                } else {
                    contentAdapter.addData(mineUserLists);
                }
                contentAdapter.getLoadMoreModule().loadMoreComplete();
                // For example, if PAGE_SIZE were 20, a page of 12 entries ends load-more.
                if (mineUserLists.size() < PAGE_SIZE) {
                    contentAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        };
        // Sends the current filter, the current page and PAGE_SIZE; the first argument is fixed
        // for this list.
        BizLayer.getInstance().getSayuModule().friendList(-5, filterText, mCurrentPage, PAGE_SIZE, callback);
    }
}
