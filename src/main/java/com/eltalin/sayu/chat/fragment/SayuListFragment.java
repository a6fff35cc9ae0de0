/*
 * Paged two-column list of MakeFriendEntity items, fetched from the sayu module by label id and
 * filter string, with pull-to-refresh, load-more and click routing. The views exist only after the
 * lazy layout finishes. onLazyLoadViewFinish then wires clicks and bus events and starts page 1,
 * showing a cached list first when the label id is DEFAULT_LABEL_ID. Every fetch goes through
 * getHttpData, which reads mCurrentPage to decide whether the result replaces or extends the list.
 * Refresh, load-more and bus handlers only set that page and call it. Item taps enter a chat room
 * or open a profile, and the chat button starts a call or a chat by call type.
 */
package com.eltalin.sayu.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseListFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.base.rxbus.main.TabSwitchEvent;
import com.eltalin.base.rxbus.sayu.MakeFriendScreenEvent;
import com.eltalin.base.rxbus.sayu.SayuIndexRefreshEvent;
import com.eltalin.base.rxbus.user.SetSexEvent;
import com.eltalin.base.widget.smartrefresh.header.WaterDropHeader;
import com.eltalin.sayu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.miledor.adapter.HomeListAdapter;

import chatroom.ScrollListenerManager;

import f8.RoomUtils;
import navigator.UserProfileNavigator;

import util.JsonUtils;
import util.LocalPreferenceStore;

import java.util.List;

import tracking.PageTracker;

import app.common.ClickUtils;
import app.common.IntArrayCache;

import config.FeatureFlags;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/make/SayuListFragment")
@Keep
public class SayuListFragment extends BaseListFragment implements OnRefreshListener {

    /**
     * Label ids sent with the list request. Only DEFAULT_LABEL_ID turns on the local cache.
     */
    public static final int DEFAULT_LABEL_ID = -5;
    public static final int NEW_LABEL_ID = -3;
    public static final int INDEX_CALL_TYPE_VIDEO = 1;
    public static final int INDEX_CALL_TYPE_VOICE = 2;
    public static final int INDEX_CALL_TYPE_CHAT = 3;
    /**
     * A single key, so every instance with DEFAULT_LABEL_ID reads and overwrites the same cached
     * list.
     */
    public static final String CACHE_KEY_SAYU_LIST = "key_sayu_list";

    /**
     * Compared with the id carried by SayuIndexRefreshEvent and MakeFriendScreenEvent, so only the
     * matching instance reacts.
     */
    @Autowired public int screenId;
    @Autowired public int mLableId;
    /**
     * Filter string sent with each request and replaced through setFilters.
     */
    @Autowired public String mFilters;
    @Autowired ICallService callService;
    @Autowired IChatRoomService chatRoomService;

    private RecyclerView mListRv;
    private SmartRefreshLayout mRefreshLayout;
    private HomeListAdapter mSayuListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sayu_item;
    }

    @Override
    public void installViews() {
    }

    /**
     * With a lazy layout the views exist only in onLazyLoadViewFinish, so all setup and the first
     * request happen there rather than in installViews or netWorkRequest.
     */
    @Override
    public boolean loadLayoutLazy() {
        return true;
    }

    @Override
    public void netWorkRequest() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLazyLoadViewFinish() {
        super.onLazyLoadViewFinish();
        mLlBaseRoot.setBackgroundColor(Color.TRANSPARENT);
        // 20 is also the threshold below which a response is taken as the last page.
        PAGE_SIZE = 20;
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);
        mListRv = (RecyclerView) findViewById(R.id.list_rv);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListRv.setLayoutManager(layoutManager);
        mSayuListAdapter = new HomeListAdapter();
        mListRv.setAdapter(mSayuListAdapter);

        // Click wiring and bus subscriptions come after the adapter and refresh layout are set,
        // since their handlers use both.
        adapterClickListener();
        initRxBus();
        // With a non-empty cache, the stored list shows at once and the network refresh is posted
        // to the list view's queue. Otherwise a loading view stays up until the first response
        // ends.
        if (cacheAble() && loadSayuListCache()) {
            mListRv.post(() -> refreshSayuList());
        } else {
            showLoadingView();
            refreshSayuList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1, so the response replaces the list.
        mCurrentPage = 1;
        getHttpData();
    }

    public void getHttpData() {
        AresSubscriber<List<MakeFriendEntity>> subscriber = new AresSubscriber<List<MakeFriendEntity>>() {
            @Override
            public void onSuccess(List<MakeFriendEntity> data) {
                // Page 1 replaces the list and sets or clears the empty view, while later pages
                // append. Only a page-1 result is cached, so the cache holds the first page alone.
                if (mCurrentPage == 1) {
                    if (data.size() == 0) {
                        mSayuListAdapter.setEmptyView(getEmptyView());
                    } else {
                        mSayuListAdapter.removeEmptyView();
                    }
                    mSayuListAdapter.getLoadMoreModule().setPreLoadNumber(20);
                    mSayuListAdapter.setList(data);

                    if (cacheAble()) {
                        saveSayuListCache(data);
                    }

                } else {
                    mSayuListAdapter.addData(data);
                }
                mSayuListAdapter.getLoadMoreModule().loadMoreComplete();
                // A short page ends paging. With PAGE_SIZE 20, a response of 13 items marks the
                // end. Exactly 20 leaves load-more on, so a following empty page is what ends it.
                if (data.size() < PAGE_SIZE) {
                    mSayuListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                // Stops the pull-to-refresh animation and swaps the loading view for the list.
                mRefreshLayout.finishRefresh();
                showNormalView();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // An error on a later page leaves the shown list as it is. Only a failed page-1
                // load replaces the list with an error view carrying the message.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    mSayuListAdapter.setEmptyView(getErrorView(errorMsg));
                }
            }
        };
        BizLayer.getInstance().getSayuModule()
                .friendList(mLableId, mFilters, mCurrentPage, PAGE_SIZE, subscriber);
    }

    public void refreshSayuList() {
        mCurrentPage = 1;
        getHttpData();
    }

    /**
     * Only stores the filters. setScreenData is the path that also reloads.
     */
    public void setFilters(String mFilters) {
        this.mFilters = mFilters;
        isNetWorking = false;
    }

    public void setScreenData(String filters) {
        setFilters(filters);
        refreshSayuList();
    }

    private boolean cacheAble() {
        // Caching applies only to the default list: a label id of -5 caches, while -3 does not.
        return mLableId == DEFAULT_LABEL_ID;
    }

    /**
     * Returns true only when the stored string is non-empty and parses to at least one item, which
     * it then shows. An empty string or an empty list returns false and leaves the adapter
     * untouched.
     */
    private boolean loadSayuListCache() {
        String cache = LocalPreferenceStore.getInstance().getString(CACHE_KEY_SAYU_LIST, "");
        if (TextUtils.isEmpty(cache)) {
            return false;
        } else {
            List<MakeFriendEntity> list = JsonUtils.fromJsonList(cache, MakeFriendEntity.class);
            if (list.size() > 0) {
                mSayuListAdapter.setList(list);
            } else {
                return false;
            }
        }
        return true;
    }

    private void saveSayuListCache(List<MakeFriendEntity> data) {
        if (data == null) {
            return;
        }
        LocalPreferenceStore.getInstance().putString(CACHE_KEY_SAYU_LIST, JsonUtils.toJson(data));
    }

    private void adapterClickListener() {
        mSayuListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps inside the fast-click window are dropped.
            if (ClickUtils.isFastClick()) {
                return;
            }
            MakeFriendEntity entity = mSayuListAdapter.getItem(position);
            // An entity tied to a room in either id field enters that room when FeatureFlags
            // allows it. Every other case logs the click and opens the user's profile.
            if (entity.getRecommondRoomId() > 0 || entity.getUserInRoomId() > 0) {
                if (FeatureFlags.isEnabled()) {
                    enterChatRoom(entity);
                } else {
                    PageTracker.getInstance().trackUserClick(entity.getUid(), entity.getNickName(), "交友-在线");
                    RoomUtils.openUserProfile(entity.getUid(), "声优列表");
                }
            } else {
                PageTracker.getInstance().trackUserClick(entity.getUid(), entity.getNickName(), "交友-在线");
                RoomUtils.openUserProfile(entity.getUid(), "声优列表");
            }
        });
        mSayuListAdapter.addChildClickViewIds(R.id.chat_tv);
        mSayuListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            MakeFriendEntity entity = (MakeFriendEntity) adapter.getItem(position);
            if (view.getId() == R.id.chat_tv) {
                //过滤掉自己
                if (entity.getUid().equals(AppSession.getInstance().getUserInfo().getUid().toString())) {
                    return;
                }
                // Call type 1 starts a video call, 2 a voice call and 3 opens a text chat. Any
                // other value does nothing.
                if (entity.getCallType() == INDEX_CALL_TYPE_VIDEO) {
                    callService.callVideo(mActivity, entity.getUid(), 2);
                } else if (entity.getCallType() == INDEX_CALL_TYPE_VOICE) {
                    callService.callVoice(mActivity, entity.getUid(), 2);
                } else if (entity.getCallType() == INDEX_CALL_TYPE_CHAT) {
                    UserProfileNavigator.openChat(entity.getUid(), entity.getNickName());
                }
            }
        });
        mSayuListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page before fetching, so getHttpData appends the result instead of
            // replacing the list.
            mCurrentPage++;
            getHttpData();
        });
        mListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step is forwarded to the shared ScrollListenerManager.
                ScrollListenerManager.getInstance().notifyScrolled();
            }
        });
        mListRv.scrollToPosition(0);
    }

    private void enterChatRoom(MakeFriendEntity entity) {
        ChatRoomBasicInfo roomInfo = new ChatRoomBasicInfo();
        roomInfo.setEntrance("交友在线");
        roomInfo.setRoom_index(-1);

        // The recommended room wins when both ids are set. For example, recommend 12 with in-room
        // 57 enters room "12", and recommend 0 with in-room 57 enters "57".
        if (entity.getRecommondRoomId() > 0) {
            chatRoomService.enterRoom(
                    String.valueOf(entity.getRecommondRoomId()),
                    entity.getUid(),
                    "6",
                    roomInfo
            );
        } else if (entity.getUserInRoomId() > 0) {
            chatRoomService.enterRoom(
                    String.valueOf(entity.getUserInRoomId()),
                    entity.getUid(),
                    "6",
                    roomInfo
            );
        }
    }

    private void initRxBus() {
        // A sex setting change starts a pull-to-refresh after 500 ms, which runs onRefresh and
        // reloads page 1.
        observerRxBus(SetSexEvent.class, event -> handler.postDelayed(() -> mRefreshLayout.autoRefresh(), 500));

        observerRxBus(SayuIndexRefreshEvent.class, event -> {
            // Only the instance whose screenId equals the event position reloads.
            if (event.getPosition() == screenId) {
                refreshSayuList();
            }
        });

        observerRxBus(MakeFriendScreenEvent.class, event -> {
            if (event.getScreenId() == screenId) {
                // Stores the new filters and reloads from page 1 in one step.
                setScreenData(event.getFilters());
            }
        });

        observerRxBus(TabSwitchEvent.class, event -> {
            // On switching to tab 0, when the first value of IntArrayCache entry 0 is 0, the list
            // jumps to the top if it has items and then starts a refresh.
            if (event.getTabIndex() == 0
                    && IntArrayCache.getInstance().get(0)[0] == 0) {
                if (mListRv.getAdapter() != null
                        && mListRv.getAdapter().getItemCount() > 0) {
                    mListRv.scrollToPosition(0);
                }
                mRefreshLayout.autoRefresh();
            }
        });
    }
}
