/*
 * Shows a two-column staggered grid of call entries and fills it page by page from findCallList,
 * filtered by listType. Pull-to-refresh, the RefreshEvent and TabSwitchEvent bus events and the
 * delayed SetSexEvent reload all reset mCurrentPage to 1 before calling getHttpData, while
 * load-more increments it first. The subscriber replaces the list on page 1 and appends on later
 * pages. mCurrentPage and isRequesting are shared between these triggers and the callbacks, and
 * isRequesting blocks a second page-1 request while one is still running. Tapping an item opens a
 * profile, and the chat button starts a video or voice call.
 */
package com.eltalin.find.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.FindCallBean;
import com.eltalin.base.rxbus.main.TabSwitchEvent;
import com.eltalin.base.rxbus.user.RefreshEvent;
import com.eltalin.base.rxbus.user.SetSexEvent;
import com.eltalin.base.widget.smartrefresh.header.MySimpleHeader;
import com.eltalin.sayu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f8.RoomUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tracking.PageTracker;

import app.common.ClickUtils;
import app.common.IntArrayCache;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import zb.FindCallAdapter;

public class FindChildFragment extends BaseFragment implements OnRefreshListener {

    public RecyclerView       recyclerView;
    public SmartRefreshLayout refreshLayout;
    public FindCallAdapter     adapter;
    /**
     * Sent to findCallList to choose which list the server returns; this class never assigns it,
     * so it stays 0 unless set from outside.
     */
    public int                 listType;
    public StaggeredGridLayoutManager layoutManager;
    @Autowired
    IChatRoomService chatRoomService;
    @Autowired
    ICallService callService;
    public Set<String> loadedUids = new HashSet<>();
    /**
     * True only while a page-1 request is in flight: set right after dispatch and cleared in
     * onFinallyEnd.
     */
    public boolean isRequesting = false;
    public boolean canLoadMore = true;


    @Override
    public boolean loadLayoutLazy() {
        return true;
    }

    @Override
    public void onLazyLoadViewFinish() {
        super.onLazyLoadViewFinish();
        // Used both as the request size and as the last-page test in onSuccess.
        PAGE_SIZE = 20;
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new MySimpleHeader(mActivity));
        refreshLayout.setOnRefreshListener(this );
        recyclerView = findViewById(R.id.list_rv);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FindCallAdapter();
        recyclerView.setAdapter(adapter);
        // Listeners and bus subscriptions are attached only after the adapter and views exist,
        // because their handlers dereference adapter, recyclerView and refreshLayout.
        adapterClickListener();
        initRxBus();

        // A zero-delay auto refresh fires onRefresh, so the first page loads as soon as the views
        // are ready.
        refreshLayout.autoRefresh(0);
    }

    @Override
    public int getPageBgColor() {
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }

    @Override
    public void installViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sayu_item;
    }

    @Override
    public void netWorkRequest() {

    }

    public final void adapterClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            FindCallBean item = this.adapter.getItem(position);
            PageTracker.getInstance().trackUserClick(item.getUid(), item.getNickName(), "发现-通话");
            RoomUtils.openUserProfile(item.getUid(),"发现列表");
        });

        // Routes taps on chat_tv to the child click listener below instead of the item listener.
        adapter.addChildClickViewIds(R.id.chat_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            FindCallBean item = (FindCallBean) adapter.getItem(position);
            if (view.getId() == R.id.chat_tv) {
                // When the injected service is null the tap does nothing.
                final ICallService callService1 = callService;

                if (callService1 != null) {
                    // no call to oneself
                    if (!item.getUid().equals(AppSession.getInstance().getUserInfo().getUid().toString())) {

                        if (mActivity != null && item.getUid() != null) {
                            // callType 1 places a video call; any other value, such as 0 or 2,
                            // places a voice call.
                            if (item.getCallType() == 1) {
                                callService1.callVideo(mActivity, item.getUid(), 1);
                            } else {
                                callService1.callVoice(mActivity, item.getUid(), 1);
                            }
                        }
                    }
                }

            }
        });

        //设置加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page advances before the request, so the subscriber sees the new page number.
            mCurrentPage++;
            getHttpData();
        });

    }


    public void getHttpData() {

        // a first-page request is already running
        if (mCurrentPage == 1 && isRequesting) {

            return;

        }
        // Each callback reads mCurrentPage when it runs, not when the request was sent, so its
        // value decides between the replace path and the append path.
        AresSubscriber<List<FindCallBean>> aSubscriber = new AresSubscriber<List<FindCallBean>>() {

            @Override
            public void onError(int status, String desc) {
                super.onError(status, desc);
                // Only a failed first page swaps in the error view; a failed later page leaves the
                // loaded items in place.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    adapter.setEmptyView(getErrorView(desc));
                }
            }

            @Override
            public void onSuccess(List<FindCallBean> data) {

                if (mCurrentPage == 1) {
                    loadedUids.clear();

                    if (data.size() == 0) {
                        adapter.setEmptyView(getEmptyView());
                    } else {
                        adapter.removeEmptyView();
                    }

                    // Load-more is set to fire when the list is within 20 items of its end.
                    adapter.getLoadMoreModule().setPreLoadNumber(20);
                    adapter.setList(data);
                } else {
                    adapter.addData(data);
                }

                adapter.getLoadMoreModule().loadMoreComplete();

                // A short page ends paging. For example, 13 items with PAGE_SIZE 20 calls
                // loadMoreEnd. A full page of 20 leaves paging open even when it was the last one,
                // and the next page then returns fewer items and ends it.
                if(data.size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                // Runs for every page, so the refresh header stops whichever request finishes.
                refreshLayout.finishRefresh();
                showNormalView();
                if (mCurrentPage == 1) {
                    isRequesting = false;
                }
            }
        };
        BizLayer.getInstance().getSayuModule().findCallList(listType, mCurrentPage, PAGE_SIZE, aSubscriber);

        if (mCurrentPage == 1) {
            isRequesting = true;

        }

    }

    public final void initRxBus() {
        observerRxBus(SetSexEvent.class, event -> onSetSexEvent(event));
        observerRxBus(RefreshEvent.class, event -> onRefreshEvent(event));
        observerRxBus(TabSwitchEvent.class, event->onTabSwitchEvent(event));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        getHttpData();
    }

    //更改性别重新获取数据
    private void onSetSexEvent(SetSexEvent event) {
        // The 500 ms delay is followed by an animated auto refresh, which reaches onRefresh and
        // reloads page 1.
        handler.postDelayed(()-> refreshData(), 500);


    }

    private void onRefreshEvent(RefreshEvent event) {
        // Reloads page 1 directly, without the refresh header animation.
        mCurrentPage = 1;
        getHttpData();

    }

    private void onTabSwitchEvent(TabSwitchEvent event) {
        // Acts only for tab index 0, and only when the first value of cached array 0 is 0; any
        // other event is ignored. The list scrolls to the top only if it has items.
        if(event.getTabIndex() == 0) {
            if(IntArrayCache.getInstance().get(0)[0] == 0) {
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                    recyclerView.scrollToPosition(0);
                }
                mCurrentPage = 1;
                getHttpData();
            }
        }


    }

    private void refreshData() {
        // Shows the refresh header and triggers onRefresh.
        refreshLayout.autoRefresh();
    }

}
