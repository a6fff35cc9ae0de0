/*
 * Shows a paged feed of posts in a pull-to-refresh RecyclerView. The feed is either the
 * recommended feed, which has a topic header and a local cache, or one user's posts. installViews
 * reads the arguments, builds both adapters and subscribes to RxBus events. It then shows the
 * cached recommended feed and schedules a refresh, or shows the loading view and fetches.
 * getDynamicList drives paging through the inherited mCurrentPage: refresh paths reset it to 1 and
 * replace the list, while load-more increments it and appends. RxBus handlers and network
 * callbacks edit the DynamicListEntity objects held by mDynamicMainAdapter in place, then redraw
 * or reload. Video autoplay and release hook into scroll and detach events, and onDestroyView
 * drops pending handler posts.
 */
package com.eltalin.moduledynamic;

import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseListFragment;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.dynamic.DynamicListEntity;
import com.eltalin.base.network.entity.dynamic.DynamicTopicEntity;
import com.eltalin.base.network.entity.message.FollowUserStatusRequest;
import com.eltalin.base.rxbus.dynamic.DynamicDataUpdateEvent;
import com.eltalin.base.rxbus.dynamic.DynamicRefresh;
import com.eltalin.base.rxbus.dynamic.NoInterestedEvent;
import com.eltalin.base.rxbus.dynamic.SetVisibleTypeEvent;
import com.eltalin.base.rxbus.dynamic.ShareDynamicEvent;
import com.eltalin.base.rxbus.main.DynamicTopEvent;
import com.eltalin.base.rxbus.main.TabSwitchEvent;
import com.eltalin.base.rxbus.sayu.SayuDynamicEvent;
import com.eltalin.base.rxbus.user.SetSexEvent;
import com.eltalin.base.widget.DisableRecyclerView;
import com.eltalin.base.widget.smartrefresh.header.MySimpleHeader;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.moduledynamic.dynamic.SelectTopicActivity;
import com.eltalin.network.response.HttpResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dynamic.DynamicListAdapter;
import adapter.DynamicTopicAdapter;

import app.common.IntArrayCache;

import dialog.DynamicGuideDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import navigator.DynamicNavigator;
import f8.RoomUtils;
import navigator.UserProfileNavigator;

import tracking.PageTracker;

import util.ClickUtil;
import util.JsonUtil;
import util.LocalPreferenceStore;
import util.NetworkUtil;
import util.ScreenUtils;

import video.AutoPlayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under the route path below; the "userId" and "source" arguments choose
 * which feed is shown.
 */
@Keep
@Route(path = "/dinamic/DynamicListFragment")
public class DynamicListFragment extends BaseListFragment {
    /**
     * Preference keys holding the recommended topics and the first page of the recommended feed as
     * JSON; they are used only when isRecommend() is true.
     */
    private static final String CACHE_KEY_RECOMMEND_TOPIC = "key_recommend_topic";
    private static final String CACHE_KEY_RECOMMEND_LIST = "key_recommend_list";
    /**
     * Read from the "source" argument, defaulting to -1. The value 1 turns off the topic header,
     * the topic fetch and the caching; any other value is treated as the recommended feed.
     */
    private int source;
    /**
     * Whose posts to list. An empty value lists the general feed, and a value equal to the session
     * user selects the own-feed empty view and hides row actions.
     */
    private String userId;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private Animation animation;
    private DynamicListAdapter mDynamicMainAdapter;
    /**
     * Decided once per view creation in initDynamicList from the stored video preference and the
     * network type at that moment.
     */
    private boolean isAutoPlay;
    private LinearLayoutManager mLayoutManager;
    private DynamicTopicAdapter dynamicTopAdapter;
    /**
     * Set by each DynamicTopEvent and cleared after one autoRefresh, so reaching the top triggers
     * only one refresh per event even though scroll callbacks keep firing.
     */
    private boolean isCanReRefresh;
    private DisableRecyclerView recyclerTop;
    /**
     * Runs the delayed reloads and refreshes; its queue is emptied in onDestroyView so none of
     * them runs against a destroyed view.
     */
    private Handler handler;
    private DynamicGuideDialog dynamicGuideDialog;

    /**
     * Filter sent with every feed request; setGender and the SayuDynamicEvent handler are the only
     * writers, and 0 is used when no filter applies.
     */
    private int gender;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_main;
    }

    @Override
    public void installViews() {
        mLlBaseRoot.setBackgroundColor(Color.TRANSPARENT);
        handler = new WeakContextHandler(getContext());
        // Size of every page after the first; getDynamicList asks for only 5 items when
        // mCurrentPage is 1.
        PAGE_SIZE = 10;
        BaseBundle arguments = getArguments();
        userId = arguments.getString("userId");
        source = arguments.getInt("source", -1);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.dynamic_list);
        // A user's own feed list cannot be pulled to refresh, but it still pages through load
        // more.
        if (!TextUtils.isEmpty(userId)) {
            mRefreshLayout.setEnableRefresh(false);
        }
        mRefreshLayout.setRefreshHeader(new MySimpleHeader(mActivity));
        // Pull-to-refresh restarts from page 1, so onSuccess replaces the adapter list instead of
        // appending to it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mCurrentPage = 1;
            getDynamicList();
            if (source != 1) {
                getDynamicTopic();
            }

        });
        // initDynamicList must run before initTopicList because it inflates the header and assigns
        // recyclerTop. Subscriptions come after both so that handlers never see a null adapter.
        initDynamicList();
        initTopicList();
        rxBusCallback();
        // With a non-empty cached recommended list, the cache is shown at once and a refresh
        // starts after 150 ms. Otherwise the loading view covers the page until the first request
        // finishes.
        if (isRecommend() && loadRecommendCacheData()) {
            mRefreshLayout.autoRefresh(150);
        } else {
            showLoadingView();
            getDynamicList();
            if (source != 1) {
                getDynamicTopic();
            }
        }
    }

    /**
     * Any source other than 1, including the default -1, counts as the recommended feed.
     */
    private boolean isRecommend() {
        return source != 1;
    }

    @Override
    public void netWorkRequest() {


    }

    /**
     * Deletes on the server. On success it shows a toast and, after 500 ms on the handler, reloads
     * page 1 so the list is replaced without the deleted post. Errors go only to the base
     * subscriber.
     */
    private void deleteDynamic(String dynamicId) {
        BizLayer.getInstance().getDynamicModule()
                .deleteDynamic(dynamicId, new AresSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showMessage("删除成功！");
                        handler.postDelayed(() -> {
                            reloadList();
                        }, 500);
                    }

                    @Override
                    public void onFinallyEnd() {
                        super.onFinallyEnd();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }

                    private void reloadList() {
                        mCurrentPage = 1;
                        getDynamicList();
                    }
                });
    }

    /**
     * Likes the post and mentions its author. item.userId must be a numeric string, or
     * Integer.valueOf throws NumberFormatException. LikeSubscriber updates the row only after the
     * server answers.
     */
    private void dianZan(DynamicListEntity item, int position, View itemChildView) {
        List<Integer> mentiends = new ArrayList<>();
        mentiends.add(Integer.valueOf(item.userId));
        BizLayer.getInstance().getDynamicModule()
                .addLike(item.id, "", mentiends,
                        new LikeSubscriber(this, item, itemChildView, position));
    }

    private void rxBusCallback() {
        // Recomputes the gender filter from the session profile and requests the feed again with
        // it.
        observerRxBus(SetSexEvent.class, event -> {
            setGender();
            getDynamicList();
        });

        // Syncs one post changed on another screen. It finds the post by id and copies the like
        // state, like count, visibility, follow, top and comment count. It redraws the row only
        // when the like state, like count or comment count changed.
        observerRxBus(DynamicDataUpdateEvent.class, event -> {
            boolean isUpdate = false;
            for (int i = 0; i < mDynamicMainAdapter.getData().size(); i++) {
                DynamicListEntity entity = (DynamicListEntity) mDynamicMainAdapter.getData().get(i);
                if (TextUtils.equals(event.dynamicId, entity.id)) {
                    //更新点赞
                    if (event.isLike != entity.isLike) {
                        entity.isLike = event.isLike;
                        isUpdate = true;
                    }
                    //更新点赞数量
                    if (entity.likeCount != event.zanNum) {
                        entity.likeCount = event.zanNum;
                        isUpdate = true;
                    }
                    //更新可见类型
                    if (entity.visibleType != event.visibleType) {
                        entity.visibleType = event.visibleType;
                    }
                    //更新关注
                    if (entity.follow != event.follow) {
                        entity.follow = event.follow;
                    }
                    //更新置顶
                    if (entity.top != event.isTop) {
                        entity.top = event.isTop;
                    }
                    //更新评论数量
                    if (entity.commentCount != event.commentCount) {
                        entity.commentCount = event.commentCount;
                        isUpdate = true;
                    }
                    if (isUpdate && mDynamicMainAdapter != null) {
                        // Adapter positions count the header but getData indexes do not, so with
                        // the topic header present, data index 0 is redrawn as adapter position 1.
                        if (mDynamicMainAdapter.getHeaderLayoutCount() != 0) {
                            mDynamicMainAdapter.notifyItemChanged(i + 1);
                        } else {
                            mDynamicMainAdapter.notifyItemChanged(i);
                        }
                    }
                    // Only the first post with a matching id is updated.
                    break;
                }
            }
        });
        observerRxBus(SetVisibleTypeEvent.class, event -> {
            setVisibleType(event.dynamicId, event.visibleType);
        });
        // Dispatches on event.type. One code deletes the post and two codes call setTop with the
        // event's current top state. Two more follow or unfollow the author, one reloads page 1,
        // and any other code is ignored.
        observerRxBus(ShareDynamicEvent.class, event -> {
            if (event.type == 605) {
                deleteDynamic(event.dynamicId);
            } else if (event.type == 602) {
                setTop(event.dynamicId, event.isTop);
            } else if (event.type == 603) {
                setTop(event.dynamicId, event.isTop);
            } else if (event.type == 600) {
                setAttention(event.dynamicId, event.uid, true);
            } else if (event.type == 601) {
                setAttention(event.dynamicId, event.uid, false);
            } else if (event.type == 607) {
                mCurrentPage = 1;
                getDynamicList();
            }
        });
        // Removes the first post whose id matches. The loop must stop after remove because size
        // was read before the list shrank.
        observerRxBus(NoInterestedEvent.class, slide -> {
            if (mDynamicMainAdapter != null) {
                List<DynamicListEntity> dynamicListEntities = mDynamicMainAdapter.getData();
                int size = dynamicListEntities.size();
                for (int i = 0; i < size; i++) {
                    DynamicListEntity dynamicListEntity = dynamicListEntities.get(i);
                    String dyId = slide.getDyId();
                    if (TextUtils.equals(dynamicListEntity.id, dyId)) {
                        mDynamicMainAdapter.remove(i);
                        break;
                    }
                }
            }
        });
        // Refreshes after one second through the handler, so the refresh is dropped if the view is
        // destroyed first.
        observerRxBus(DynamicRefresh.class, refresh -> {
            handler.postDelayed(() -> mRefreshLayout.autoRefresh(), 1000);
        });
        // Scrolls smoothly to the top. If the list is already there it refreshes at once;
        // otherwise it adds a scroll listener that refreshes the first time the list can no longer
        // scroll up, and isCanReRefresh limits this to one refresh.
        observerRxBus(DynamicTopEvent.class, data -> {
            mRecyclerView.canScrollVertically(-1);
            isCanReRefresh = true;
            mRecyclerView.smoothScrollToPosition(0);
            if (!mRecyclerView.canScrollVertically(-1) && isCanReRefresh) {
                //已经到达顶部刷新
                mRefreshLayout.autoRefresh();
                isCanReRefresh = false;
            } else {
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        boolean isTop = !mRecyclerView.canScrollVertically(-1);
                        if (isTop && isCanReRefresh) {
                            mRefreshLayout.autoRefresh();
                            isCanReRefresh = false;
                        }
                    }
                });
            }

        });
        observerRxBus(TabSwitchEvent.class, data -> {
            // Jumps to the top and refreshes only when tab index 1 is selected and the first value
            // of IntArrayCache slot 1 is 0.
            if (data.getTabIndex() == 1 && IntArrayCache.getInstance().get(1)[0] == 0) {
                if (mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                mRefreshLayout.autoRefresh();
            }
        });
        // A null event or null filter list changes nothing.
        observerRxBus(SayuDynamicEvent.class, event -> {
            if (event == null || event.getFilters() == null) {
                return;
            }
            // "1" is checked before "2", so filters containing both give gender 1 and filters
            // containing neither give 0; the refresh then reloads page 1 with the new filter.
            if (event.getFilters().contains("1")) {
                gender = 1;
            } else if (event.getFilters().contains("2")) {
                gender = 2;
            } else {
                gender = 0;
            }
            mRefreshLayout.autoRefresh();
        });
    }

    /**
     * Fetches page mCurrentPage for userId with the gender filter. Page 1 replaces the list,
     * chooses the empty view and, for the recommended feed, writes the cache. Later pages are
     * appended. onFinallyEnd hides the loading view and stops the refresh header whether the
     * request succeeds or fails.
     */
    private void getDynamicList() {
        BizLayer.getInstance().getDynamicModule()
                .getMainDynamicList("", mCurrentPage + "", (mCurrentPage == 1 ? 5 : PAGE_SIZE) + "", userId, gender, 0,
                        new AresSubscriber<List<DynamicListEntity>>() {
                            @Override
                            public void onSuccess(List<DynamicListEntity> data) {
                                if (mCurrentPage == 1) {
                                    if (data.size() == 0) {
                                        // The empty view depends on whose feed this is. The
                                        // session user's own feed gets a publish prompt, the
                                        // general feed gets the base empty view, and another
                                        // user's feed gets a not-posted message.
                                        if (TextUtils.equals(userId, AppSession.getUserId())) {
                                            //自己空状态View
                                            mDynamicMainAdapter.setEmptyView(getDynamicEmptyView());
                                        } else if (TextUtils.isEmpty(userId)) {
                                            mDynamicMainAdapter.setEmptyView(getEmptyView());
                                        } else {
                                            //他人空状态View
                                            View dynamicEmptyView = getEmptyView(R.mipmap.icon_dynamic_not_data, "TA尚未发布动态");
                                            mDynamicMainAdapter.setEmptyView(dynamicEmptyView);
                                            // The cast requires the view returned by getEmptyView
                                            // to be a LinearLayout; its content gravity changes
                                            // only when source is 1.
                                            if (source == 1) {
                                                ((LinearLayout) dynamicEmptyView).setGravity(49);
                                            }
                                        }
                                    } else {
                                        mDynamicMainAdapter.removeEmptyView();
                                    }
                                    mDynamicMainAdapter.setList(data);
                                    // Only page 1 of the recommended feed is cached, so
                                    // loadRecommendCacheData restores the first page as last
                                    // received.
                                    if (isRecommend()) {
                                        saveRecommendListData(data);
                                    }
                                } else {
                                    mDynamicMainAdapter.addData(data);
                                }
                                // Load more is completed for every successful page. An empty
                                // result, on any page number, also ends load more, while a short
                                // but non-empty page leaves it open.
                                mDynamicMainAdapter.getLoadMoreModule().loadMoreComplete();
                                if (data.size() == 0) {
                                    mDynamicMainAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }

                            @Override
                            public void onFinallyEnd() {
                                super.onFinallyEnd();
                                hideLayoutPage();//隐藏加载
                                mRefreshLayout.finishRefresh();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                // A page-1 failure replaces the empty view with an error view
                                // showing msg; failures on later pages leave the list as it is.
                                if (mCurrentPage == 1) {
                                    isNetWorking = false;
                                    mDynamicMainAdapter.setEmptyView(getErrorView(msg));
                                }
                            }
                        });
    }

    /**
     * Inflated without a parent; its publish button opens the publish screen.
     */
    private View getDynamicEmptyView() {
        View dynamicEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_dynamic, null);
        dynamicEmptyView.findViewById(R.id.tv_publish).setOnClickListener(view -> DynamicNavigator.toPublishDynamic());
        return dynamicEmptyView;
    }


    /**
     * A null list writes nothing, so an earlier cache stays in place.
     */
    private void saveRecommendListData(List<DynamicListEntity> entities) {
        if (entities == null) return;
        LocalPreferenceStore.getInstance().put(CACHE_KEY_RECOMMEND_LIST, JsonUtil.toJson(entities));
    }

    private void saveRecommendTopicData(List<DynamicTopicEntity> entities) {
        if (entities == null) return;
        LocalPreferenceStore.getInstance().put(CACHE_KEY_RECOMMEND_TOPIC, JsonUtil.toJson(entities));
    }

    /**
     * Returns true only when a cached feed list exists and parses to at least one entry. Topics
     * are restored only if their cache is non-empty, and missing topics do not change the result.
     */
    private boolean loadRecommendCacheData() {
        String jsonData = LocalPreferenceStore.getInstance().get(CACHE_KEY_RECOMMEND_LIST, "");
        if (TextUtils.isEmpty(jsonData)) return false;
        List<DynamicListEntity> entities = JsonUtil.fromJsonList(jsonData, DynamicListEntity.class);
        int size = entities.size();
        if (size <= 0) return false;
        mDynamicMainAdapter.removeEmptyView();
        mDynamicMainAdapter.setList(entities);

        String topicJSon = LocalPreferenceStore.getInstance().get(CACHE_KEY_RECOMMEND_TOPIC, "");
        if (!topicJSon.isEmpty()) {
            List<DynamicTopicEntity> topicEntities = JsonUtil.fromJsonList(topicJSon, DynamicTopicEntity.class);
            int topicSize = topicEntities.size();
            if (topicSize > 0) {
                dynamicTopAdapter.setList(topicEntities);
            }
        }
        return true;
    }

    /**
     * On success it builds a fresh single-purpose adapter for the header's rv_topic and shows at
     * most three topics; tapping a topic opens its detail. Failures go only to the base
     * subscriber.
     */
    private void getDynamicTopic() {
        BizLayer.getInstance().getDynamicModule()
                .getDynamicIndexTopic(new AresSubscriber<List<DynamicTopicEntity>>() {
                    @Override
                    public void onSuccess(List<DynamicTopicEntity> topicEntityList) {
                        //推荐动态topic列表
                        RecyclerView recyclerView = mDynamicMainAdapter.getHeaderLayout().findViewById(R.id.rv_topic);
                        BaseQuickAdapter<DynamicTopicEntity, BaseViewHolder> topicAdapter = new BaseQuickAdapter<DynamicTopicEntity, BaseViewHolder>(R.layout.item_dynamic_top_topic) {
                            @Override
                            public void convert(@NonNull BaseViewHolder holder, DynamicTopicEntity item) {
                                holder.setText(R.id.tv_topic, item.getTopicName());
                                holder.setText(R.id.tv_view_volume, item.getDnyNum() + "条动态");
                            }
                        };
                        topicAdapter.setOnItemClickListener((adapter, view, position) -> DynamicNavigator.toTopicDetail(
                                ((DynamicTopicEntity) adapter.getData().get(position)).getTopicId()));
                        recyclerView.setAdapter(topicAdapter);
                        // For example, five topics are cut to the first three; three or fewer are
                        // shown unchanged.
                        if (topicEntityList.size() > 3) {
                            topicEntityList = topicEntityList.subList(0, 3);
                        }
                        topicAdapter.setList(topicEntityList);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                });
    }


    /**
     * Wires the feed RecyclerView: the layout manager, the adapter with an optional topic header,
     * video release on detach, the autoplay setting, the scroll listener, the row and child
     * clicks, and load more.
     */
    private void initDynamicList() {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mDynamicMainAdapter = new DynamicListAdapter(mActivity);
        // Inflated with the RecyclerView as parent but not attached, so it gets matching layout
        // params. recyclerTop is set even when the header is never added, which lets initTopicList
        // run for every source.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dynamic_list_topic, mRecyclerView, false);
        recyclerTop = view.findViewById(R.id.rv_topic);
        if (isRecommend()) {
            mDynamicMainAdapter.addHeaderView(view);
            view.findViewById(R.id.tv_all_topic).setOnClickListener(view1 -> DynamicNavigator.toAllTopics());
        }
        // Row actions are hidden when the listed user is the session user.
        mDynamicMainAdapter.setHideAction(TextUtils.equals(userId, AppSession.getUserId()));
        mDynamicMainAdapter.setKeyword(userId);
        mRecyclerView.setAdapter(mDynamicMainAdapter);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            // When a recycled row holds the video that is currently playing, all videos are
            // released, unless the current player's screen value is 1.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                //判断一下当前回收的view是不是正在播放的jzvd
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // Autoplay rules: "wifi" plays only when the network type is "wifi", "all" always plays,
        // no stored value plays, and any other stored value does not.
        String dynamic_video = LocalPreferenceStore.getInstance().get("dynamic_video", "");
        String netWorkType = NetworkUtil.getNetworkType();
        if (TextUtils.equals(dynamic_video, "wifi")) {
            isAutoPlay = TextUtils.equals(netWorkType, "wifi");
        } else if (TextUtils.equals(dynamic_video, "all")) {
            isAutoPlay = true;
        } else {
            isAutoPlay = false;
        }
        if (TextUtils.isEmpty(dynamic_video)) {
            isAutoPlay = true;
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Net vertical distance scrolled since the listener was added; scrolling up subtracts
            // from it.
            int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The guide dialog opens once per install, after the scroll settles more than
                    // two screen heights down; for example, a 2000 px screen needs an offset above
                    // 4000. The preference flag is written false before the dialog is shown.
                    if (scrollOffset > ScreenUtils.getScreenHeight() * 2) {
                        if (getDynamicGuideDialog() == null) {
                            Boolean dynamic_guide_dialog = LocalPreferenceStore.getInstance().get("dynamic_guide_dialog", true);
                            if (dynamic_guide_dialog) {
                                LocalPreferenceStore.getInstance().put("dynamic_guide_dialog", false);
                                setDynamicGuideDialog((DynamicGuideDialog) DialogLauncher.showDialog(mActivity, DynamicGuideDialog.class));
                                // Clearing the reference on dismiss lets getDynamicGuideDialog()
                                // be null again, which the check above requires.
                                getDynamicGuideDialog().setOnBaseDialogDismiss(() -> setDynamicGuideDialog(null));
                            }
                        }
                    }
                    // Once scrolling stops, AutoPlayUtils starts a video among the currently
                    // visible positions.
                    if (isAutoPlay) {
                        AutoPlayUtils.playVisibleVideo(recyclerView,
                                R.id.videoplayer,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                mLayoutManager.findLastVisibleItemPosition());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // During any vertical movement, videos outside the visible range are released,
                // with 0.2f passed to AutoPlayUtils as the threshold.
                if (dy != 0) {
                    AutoPlayUtils.releaseInvisibleVideos(mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }

            }
        });
        // Only these child ids reach the child click listener below.
        mDynamicMainAdapter.addChildClickViewIds(R.id.iv_head, R.id.iv_like,
                R.id.iv_action, R.id.chat_room_view, R.id.iv_reply_num, R.id.tv_reply_num,
                R.id.tv_topic);
        mDynamicMainAdapter.setOnItemChildClickListener((adapter, itemChildView, position) -> {
            DynamicListEntity item = (DynamicListEntity) adapter.getItem(position);
            if (itemChildView.getId() == R.id.tv_topic) {
                DynamicNavigator.toTopicDetail(item.getTopicId());
            } else if (itemChildView.getId() == R.id.iv_head) {
                /**
                 * 动态点击头像埋点
                 * 入参
                 * 点击项目动态的用户id
                 * 点击项目动态的用户昵称
                 */
                PageTracker.getInstance().trackUserClick(item.userId, item.nickName, "动态列表");
                RoomUtils.openUserProfile(item.userId, 1, "动态");
            } else if (itemChildView.getId() == R.id.iv_reply_num || itemChildView.getId() == R.id.tv_reply_num) {
                // Opens the post detail; the third argument is true only when the post has no
                // comments.
                DynamicNavigator.open(item.id, false,
                        item.commentCount == 0);
            } else if (itemChildView.getId() == R.id.iv_like) {
                /**
                 * 动态点赞埋点
                 */
                PageTracker.getInstance().trackDynamicAction(item.id, item.userId, item.nickName, "点赞", item.timeDesc);
                dianZan(item, position, itemChildView);
            } else if (itemChildView.getId() == R.id.chat_room_view) {
                IChatRoomService chatRoomService = ARouter.getInstance().
                        navigation(IChatRoomService.class);
                // item.chatRoom must be non-null for rows with this view, since its id is read
                // directly.
                chatRoomService.sendRoomGift(String.valueOf(item.chatRoom.getId()), item.userId);
            } else if (itemChildView.getId() == R.id.iv_action) {
                // A user cannot open a chat with themselves; the author id is compared with the
                // session uid as a string.
                if (item.userId.equals(AppSession.getInstance().getUserInfo().getUid().toString())) {
                    ToastUtil.showMessage("不可以给自己发消息哦");
                    return;
                }
                UserProfileNavigator.openChat( item.userId,item.nickName);
            }
        });
        mDynamicMainAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Rapid repeated taps are ignored so the detail screen opens only once.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            DynamicListEntity item = (DynamicListEntity) adapter.getItem(position);
            DynamicNavigator.open(item.id, false, false);
        });

        //加载更多
        mDynamicMainAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page before requesting; only refresh paths set it back to 1.
            mCurrentPage++;
            getDynamicList();
        });
    }

    /**
     * Shows topics in two columns on recyclerTop, so initDynamicList must have run first. A topic
     * with a null id is ignored, id "-1" opens SelectTopicActivity with argument 2, and any other
     * id opens the topic detail.
     */
    private void initTopicList() {
        dynamicTopAdapter = new DynamicTopicAdapter();
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerTop.setLayoutManager(layoutManager);
        recyclerTop.setAdapter(dynamicTopAdapter);
        dynamicTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicTopicEntity item = dynamicTopAdapter.getItem(position);
            if (item.getTopicId() == null) {
                return;
            }
            if ("-1".equals(item.getTopicId())) {
                SelectTopicActivity.start(getActivity(),2);
            } else {
                DynamicNavigator.toTopicDetail(item.getTopicId());
            }
        });
    }

    /**
     * The reference is non-null only while the guide dialog is showing.
     */
    private void setDynamicGuideDialog(DynamicGuideDialog show) {
        dynamicGuideDialog = show;
    }

    private DynamicGuideDialog getDynamicGuideDialog() {
        return dynamicGuideDialog;
    }

    /**
     * The package-private accessors below are how LikeSubscriber reaches the like animation and
     * the adapter.
     */
    Animation getAnimation() {
        return animation;
    }

    void setAnimation(Animation animation) {
        this.animation = animation;
    }

    DynamicListAdapter getDynamicMainAdapter() {
        return mDynamicMainAdapter;
    }

    /**
     * Follows (status 1) or unfollows (status 0) one user. On success it sets follow on the first
     * post with a matching id, without redrawing the row, so the change shows on the row's next
     * bind.
     */
    private void setAttention(String dynamicId, String uid, boolean state) {
        FollowUserStatusRequest request = new FollowUserStatusRequest();
        List<String> uids = new ArrayList<>();
        uids.add(uid);
        request.setUidRels(uids);
        request.setStatus(state ? 1 : 0);
        BizLayer.getInstance().getAccountModule()
                .postFollowOrUnfollowUser(request, new AresSubscriber<HttpResponse>() {
                    @Override
                    public void onSuccess(HttpResponse httpResponse) {
                        ToastUtil.showMessage(state ? "关注成功！" : "取消关注成功！");
                        for (DynamicListEntity item : mDynamicMainAdapter.getData()) {
                            if (TextUtils.equals(dynamicId, item.id)) {
                                item.follow = state;
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFinallyEnd() {
                        super.onFinallyEnd();
                    }
                });

    }

    /**
     * On success it stores the new visibility on the first matching post without redrawing the
     * row.
     */
    private void setVisibleType(String dynamicId, int type) {
        BizLayer.getInstance().getDynamicModule()
                .setVisibleType(dynamicId, type, new AresSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showMessage("设置成功！");
                        for (DynamicListEntity item : mDynamicMainAdapter.getData()) {
                            if (TextUtils.equals(dynamicId, item.id)) {
                                item.visibleType = type;
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Sends the opposite of isTop: a post that is not on top sends 1, and one that is sends 0. On
     * the session user's own feed, page 1 is reloaded after 500 ms; elsewhere top is flipped on
     * every matching post without a redraw.
     */
    private void setTop(String dynamicId, boolean isTop) {
        BizLayer.getInstance().getDynamicModule()
                .setDynamicTop(dynamicId, !isTop ? 1 : 0, new AresSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showMessage(isTop ? "取消成功!" : "设置成功！");
                        if (TextUtils.equals(userId, AppSession.getUserId())) {
                            handler.postDelayed(() -> {
                                reloadList();
                            }, 500);
                        } else {
                            for (int i = 0; i < mDynamicMainAdapter.getData().size(); i++) {
                                if (TextUtils.equals(dynamicId,
                                        mDynamicMainAdapter.getData().get(i).id)) {
                                    mDynamicMainAdapter.getData().get(i).top = !isTop;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinallyEnd() {
                        super.onFinallyEnd();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }

                    private void reloadList() {
                        mCurrentPage = 1;
                        getDynamicList();
                    }
                });
    }

    /**
     * Maps the session profile's gender to the filter: 0 stays 0, 1 becomes 2, and any other value
     * becomes 1.
     */
    private void setGender() {
        if (AppSession.getInstance().getUserInfo().getGender() == 0) {
            gender = 0;
        } else {
            gender = AppSession.getInstance().getUserInfo().getGender() == 1 ? 2 : 1;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Handler built with the no-argument constructor, so it uses the looper of the creating
     * thread, which is the UI thread when installViews runs. It keeps only a weak reference to the
     * context.
     */
    public static class WeakContextHandler extends Handler {
        public WeakReference<Context> contextRef;

        public WeakContextHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

    }

    /**
     * Removing every pending callback stops delayed reloads and refreshes from running against
     * released views; all playing videos are then released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Jzvd.releaseAllVideos();
    }

}
