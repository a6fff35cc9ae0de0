/*
 * Shows the user's collected chat rooms in a paged, pull-to-refresh vertical list, topped by a
 * horizontal strip of at most a few followed friends. installViews creates the views, adapters and
 * listeners, and must run before any request callback touches them. netWorkRequest does the first
 * load of both lists, and pull-to-refresh reloads both from page 1. The adapter's load-more asks
 * for the page after mCurrentPage, which getHttpData records on every call. A TabSwitchEvent for
 * tab index 2 scrolls to the top and auto-refreshes.
 */
package com.eltalin.room.fragment;

import app.room.adapter.AttentionAdapter;
import app.room.adapter.ChatRoomListAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.chatroom.GetChatRoomListRequest;
import com.eltalin.base.network.entity.mine.MineUserList;
import com.eltalin.base.rxbus.main.TabSwitchEvent;
import com.eltalin.base.widget.DisableRecyclerView;
import com.eltalin.base.widget.smartrefresh.header.WaterDropHeader;
import com.eltalin.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.ClickUtils;
import app.common.IntArrayCache;

import event.RoomRefreshEvent;

import f8.RoomUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import navigator.RoomNavigator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 收藏的房间
 */
@SuppressLint("SetTextI18n")
@Keep
public class StorageRoomFragment extends BaseFragment implements OnRefreshListener {
    private SmartRefreshLayout mRefreshLayout;
    private DisableRecyclerView mListRv;
    private LinearLayoutManager attentionLayoutManager;
    private AttentionAdapter attentionAdapter;
    private ChatRoomListAdapter storageRoomAdapter;
    private LinearLayoutManager storageRoomLayoutManager;
    private RelativeLayout layoutAttention;
    private TextView tvMore;

    public StorageRoomFragment() {
        // Required empty public constructor
    }

    /**
     * 获取实例化对象
     *
     * @return StorageRoomFragment
     */
    public static StorageRoomFragment getInstance() {
        return new StorageRoomFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_room;
    }

    @Override
    public void installViews() {
        mLlBaseRoot.setBackgroundColor(Color.TRANSPARENT);

        RecyclerView rvAttention = (RecyclerView) findViewById(R.id.rv_attention);
        layoutAttention = (RelativeLayout) findViewById(R.id.layout_attention);
        tvMore = (TextView) findViewById(R.id.tv_more);
        // The "more" label opens the full friend list and is only shown when the friend request
        // returned more than four entries.
        tvMore.setOnClickListener(v -> RoomUtils.openFriendList(true));
        attentionAdapter = new AttentionAdapter();
        attentionLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        rvAttention.setLayoutManager(attentionLayoutManager);
        rvAttention.setAdapter(attentionAdapter);
        // A friend tap enters that friend's room, passing the room id converted to a String
        // together with the friend's uid.
        attentionAdapter.setOnItemClickListener((adapter, view1, position) -> RoomNavigator.enterFriendRoom(String.valueOf(attentionAdapter.getItem(position).getChatRoom().getId()), attentionAdapter.getItem(position).getUid()));


        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);

        mListRv = (DisableRecyclerView) findViewById(R.id.list_rv);
        storageRoomLayoutManager = new LinearLayoutManager(mActivity);
        mListRv.setLayoutManager(storageRoomLayoutManager);

        storageRoomAdapter = new ChatRoomListAdapter();
        mListRv.setAdapter(storageRoomAdapter);
        mListRv.setNestedScrollingEnabled(true);
        // Because getHttpData stores the page it requests, after page 3 has been asked for the
        // next scroll to the end asks for page 4.
        storageRoomAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getHttpData(mCurrentPage + 1));

        storageRoomAdapter.setOnItemClickListener((baseQuickAdapter, view12, i) -> {
            // Repeated fast taps are dropped so a single room is not entered twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            ChatRoomBasicInfo chatRoom = (ChatRoomBasicInfo) baseQuickAdapter.getData().get(i);
            // The entrance label and list position are written onto the room object itself, so the
            // navigator receives them with the room.
            chatRoom.setEntrance("房间-收藏");
            chatRoom.setRoom_index(i);

            // Rooms flagged as needing a password go through the password entry path, and all
            // others enter directly.
            if (chatRoom.isNeedPwd()) {
                RoomNavigator.enterRoomWithPassword(chatRoom.getRoomid(), chatRoom);
            } else {
                RoomNavigator.enterRoom(chatRoom.getRoomid(), chatRoom);
            }
        });

        observerRxBus(TabSwitchEvent.class, event -> {
            // The event is acted on only for tab index 2 and only while the first value cached
            // under key 2 is 0; otherwise it is ignored.
            if (event.getTabIndex() == 2 && IntArrayCache.getInstance().get(2)[0] == 0) {
                // Scrolling is skipped when the list is empty, so no scroll is attempted on an
                // empty adapter.
                if (mListRv.getAdapter() != null && mListRv.getAdapter().getItemCount() > 0) {
                    mListRv.scrollToPosition(0);
                }
                mRefreshLayout.autoRefresh();
            }
        });

    }

    @Override
    public boolean isRegisterSoftInputChangeLister() {
        return false;
    }

    @Override
    public void netWorkRequest() {
        // The loading view is hidden again in the room request's onFinallyEnd, not by the friend
        // request.
        showLoadingView();
        getFriendList();
        getHttpData(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are forwarded to updateAnim, whose body is empty here.
        updateAnim(isVisibleToUser);
    }

    /**
     * 获取好友列表
     */
    private void getFriendList() {
        BizLayer.getInstance().getAccountModule().friendList(2, "", 1, 5, 1, new AresSubscriber<List<MineUserList>>() {

            @Override
            public void onError(int recode, String retrunValue) {
                super.onError(recode, retrunValue);
                // On failure the whole friend strip is hidden rather than left showing stale
                // entries.
                layoutAttention.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<MineUserList> data) {
                if (data != null && data.size() > 0) {
                    layoutAttention.setVisibility(View.VISIBLE);
                    // When more than four friends arrive, the "more" label is shown and the entry
                    // at index 4 is removed; with five results, four are shown.
                    if (data.size() > 4) {
                        tvMore.setVisibility(View.VISIBLE);
                        data.remove(4);
                    } else {
                        tvMore.setVisibility(View.GONE);
                    }
                    attentionAdapter.setList(data);
                } else {
                    layoutAttention.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * 获取收藏的房间列表
     *
     * @param page 页码
     */
    private void getHttpData(final int page) {
        // The page is recorded before the request is sent, so it is already stored when a
        // load-more for the next page happens.
        mCurrentPage = page;
        GetChatRoomListRequest chatRoomListRequest = new GetChatRoomListRequest();
        chatRoomListRequest.setPage(page);
        chatRoomListRequest.setSize(PAGE_SIZE);
        chatRoomListRequest.setType(-3);
        BizLayer.getInstance().getChatRoomModule().getChatRoomList(chatRoomListRequest, new AresSubscriber<ArrayList<ChatRoomBasicInfo>>() {

            @Override
            public void onSuccess(ArrayList<ChatRoomBasicInfo> data) {
                // A null response is turned into an empty list, so the empty-view and page-size
                // checks below still work.
                if (data == null) data = new ArrayList<>();

                // Page 1 replaces the list and rebuilds the empty view, while later pages are
                // merged into the existing data.
                if (page == 1) {
                    storageRoomAdapter.removeEmptyView();
                    if (data.isEmpty()) {
                        storageRoomAdapter.setEmptyView(getEmptyView("你还没有收藏的房间"));
                    }
                    storageRoomAdapter.setList(data);
                } else {
                    storageRoomAdapter.mergeRoomData(data);
                }

                storageRoomAdapter.getLoadMoreModule().loadMoreComplete();
                // Any page shorter than PAGE_SIZE, including an empty one, is taken as the last
                // page and stops further load-more.
                if (data.size() < PAGE_SIZE) {
                    storageRoomAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onError(int retcode, String retMsg) {
                super.onError(retcode, retMsg);
                // Only a failed first page shows the empty view; a failed later page keeps the
                // rows already loaded.
                if (page == 1) {
                    storageRoomAdapter.setEmptyView(getEmptyView("你还没有收藏的房间"));
                }
            }

            @Override
            public boolean onErrorToast() {
                return true;
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                // Each room request, whether page 1 or a later one, ends here by hiding the
                // loading page and stopping both the refresh and the load-more indicators.
                StorageRoomFragment.this.hideLayoutPage();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * 刷新好友和收藏房间列表
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getFriendList();
        getHttpData(1);
        // Other subscribers are told about the refresh through RoomRefreshEvent on the shared
        // RxBus.
        RxBus.getDefault().post(new RoomRefreshEvent());
    }


    /**
     * Its body is empty, so calls from setUserVisibleHint change nothing.
     */
    public void updateAnim(boolean force) {

    }

}
