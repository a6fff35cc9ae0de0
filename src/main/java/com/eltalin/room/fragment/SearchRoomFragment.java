/*
 * Lists chat rooms that match a search keyword, using pull-to-refresh for the first page and
 * load-more for later pages. Each fetch goes through getHttpData with the shared mCurrentPage:
 * refresh resets it to 1, and load-more increments it. The first page replaces the adapter's data
 * and chooses an empty or error view, while later pages are appended. When the feature flag is
 * off, every response is treated as empty.
 */
package com.eltalin.room.fragment;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.adapter.SearchRoomAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseListFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.SearchChatRoom;
import com.eltalin.base.widget.smartrefresh.header.MySimpleHeader;
import com.eltalin.room.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import config.FeatureFlags;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchRoomFragment extends BaseListFragment implements OnRefreshListener {
    public SearchRoomAdapter roomAdapter;
    public RefreshLayout refreshLayout;
    /**
     * Sent unchanged with every page request; it changes only through setKeyword.
     */
    public String keyword;

    public static SearchRoomFragment newInstance() {
        return new SearchRoomFragment();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Fetches immediately with the current page number, which this method does not reset.
        getHttpData();
    }

    public void getHttpData() {
        BizLayer.getInstance().getAccountModule().searchRoom(keyword, mCurrentPage, PAGE_SIZE, new AresSubscriber<List<SearchChatRoom>>() {
            @Override
            public void onSuccess(List<SearchChatRoom> t) {
                // With the flag off, the result is replaced by an empty list, so page 1 shows the
                // empty view.
                if (!FeatureFlags.isEnabled()) t = new ArrayList<>();
                // Page 1 replaces the list and chooses between the empty view and content; later
                // pages append.
                if (mCurrentPage == 1) {
                    if (t.size() == 0) {
                        roomAdapter.setEmptyView(getEmptyView());
                    } else {
                        roomAdapter.removeEmptyView();
                    }
                    roomAdapter.setList(t);
                } else {
                    roomAdapter.addData(t);
                }
                roomAdapter.getLoadMoreModule().loadMoreComplete();
                // A page shorter than PAGE_SIZE marks the end; for example, 7 rows with a page
                // size of 20 stop further load-more calls.
                if (t.size() < PAGE_SIZE) roomAdapter.getLoadMoreModule().loadMoreEnd();
                hideLayoutPage();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Only a failed first page shows the error view; a failed later page keeps the
                // rows already shown.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    roomAdapter.setEmptyView(getErrorView(message));
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                // Runs after success or error, so the refresh spinner always stops.
                refreshLayout.finishRefresh();
                hideLayoutPage();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_room_list;
    }

    @Override
    public void installViews() {
        mLlBaseRoot.setBackgroundColor(Color.TRANSPARENT);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new MySimpleHeader(mActivity));
        refreshLayout.setOnRefreshListener(this);

        RecyclerView mListView = (RecyclerView) findViewById(R.id.list_rv);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mListView.setLayoutManager(mLinearLayoutManager);
        roomAdapter = new SearchRoomAdapter();
        mListView.setAdapter(roomAdapter);

        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchChatRoom room = (SearchChatRoom) adapter.getData().get(position);
            IChatRoomService service = ARouter.getInstance().navigation(IChatRoomService.class);
            // A tapped row's room id is passed to kickUser on the chat room service found through
            // ARouter.
            service.kickUser(room.getRoomId());
        });

        roomAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is incremented before fetching, so the response is appended as the next
            // page.
            mCurrentPage++;
            getHttpData();
        });
    }

    @Override
    public void netWorkRequest() {
        // The initial load triggers the refresh header, which leads to onRefresh and a page 1
        // fetch.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        mCurrentPage = 1;
        getHttpData();
    }
}
