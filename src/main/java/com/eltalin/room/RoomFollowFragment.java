/*
 * Lists the user's favourite rooms with pull-to-refresh and load-more paging. Refresh and
 * netWorkRequest fetch page 1, load-more asks for mCurrentPage + 1, and getHttpData sends a type
 * -3 list request of PAGE_SIZE items whose result either replaces or extends the adapter's data.
 * Tapping a row tags it with its entry source and index, then opens the room, through a password
 * step when needed. The inherited router buttons are wired by the super.installViews call.
 */
package com.eltalin.room;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.chatroom.GetChatRoomListRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.room.adapter.ChatRoomListAdapter2;

import navigator.RoomNavigator;

import app.common.ClickUtils;

/**
 * 收藏房间列表
 *
 */

@Route(path = "/room/RoomFollowFragment")
public class RoomFollowFragment extends BaseRouterFragment {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public ChatRoomListAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_follow;
    }

    @Override
    public void installViews() {
        super.installViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sm_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                getHttpData(1);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        adapter = new ChatRoomListAdapter2();
        recyclerView.setAdapter(adapter);
        // Load-more derives the next page from mCurrentPage, which getHttpData updates on every
        // request.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getHttpData(mCurrentPage + 1);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ChatRoomBasicInfo item = (ChatRoomBasicInfo) adapter.getData().get(position);
            // The entrance label and list position are stored on the item before it is passed to
            // RoomNavigator.
            item.setEntrance("房间-收藏");
            item.setRoom_index(position);
            if (item.isNeedPwd()) {
                RoomNavigator.enterRoomWithPassword(item.getRoomid(), item);
            } else {
                RoomNavigator.enterRoom(item.getRoomid(), item);
            }
        });
    }

    @Override
    public void netWorkRequest() {
        getHttpData(1);
    }


    public final void getHttpData(final int page) {
        // The page is stored before the request is sent, so a later load-more continues from this
        // value.
        mCurrentPage = page;
        GetChatRoomListRequest request = new GetChatRoomListRequest();
        request.setPage(mCurrentPage);
        request.setSize(PAGE_SIZE);
        request.setType(-3);
        BizLayer.getInstance()
                .getChatRoomModule()
                .getChatRoomList(request, new AresSubscriber<ArrayList<ChatRoomBasicInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<ChatRoomBasicInfo> list) {
                        // A null list is treated as an empty page so the branches below need no
                        // null checks.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 replaces the whole list and shows the empty view when nothing
                        // came back; later pages append.
                        if (page == 1) {
                            adapter.removeEmptyView();
                            if (list.isEmpty()) {
                                adapter.setEmptyView(getEmptyView("你还没有收藏的房间"));
                            }
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                        // A short page ends paging: for example, if PAGE_SIZE were 20, a page of 7
                        // rooms calls loadMoreEnd so no further load-more is requested.
                        if (list.size() < PAGE_SIZE) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        // Only a failed first page shows the empty view; a failed later page
                        // leaves the loaded rows in place.
                        if (page == 1) {
                            adapter.setEmptyView(getEmptyView("你还没有收藏的房间"));
                        }
                    }

                    @Override
                    public boolean onErrorToast() {
                        return true;
                    }

                    @Override
                    public void onFinallyEnd() {
                        super.onFinallyEnd();
                        hideLayoutPage();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }
}
