/*
 * Paged list of users, with pull-to-refresh and load-more, shown under the banner and entry
 * buttons it inherits from BaseBannerFragment. Refresh resets mCurrentPage to 1, and load-more
 * increments it. Both then call loadData, whose callback uses mCurrentPage to decide whether to
 * replace the list or append to it. mCurrentPage, PAGE_SIZE and isNetWorking are state shared with
 * BaseListFragment. Tapping a row opens that user's profile, and tapping its iv_action view opens
 * a chat.
 */
package com.eltalin.sayu.chat.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.miledor.adapter.UserListAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.mine.MineUserList;
import com.eltalin.sayu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import config.FeatureFlags;

import java.util.List;

import f8.RoomUtils;
import navigator.UserProfileNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/sayu/FollowFragment")
public class FollowFragment extends BaseBannerFragment {

    /**
     * Holds the pull-to-refresh state that onFinallyEnd closes after every request.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds every loaded page; page 1 replaces its contents, and later pages are appended.
     */
    public UserListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public void installViews() {
        // Runs first so the banner and entry buttons are wired before the list views.
        super.installViews();
        refreshLayout = findViewById(R.id.sm_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list instead of appending to it.
                mCurrentPage = 1;
                loadData();
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        RecyclerView rv_content = findViewById(R.id.rv_content);
        adapter = new UserListAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is raised before the request, so the callback treats the result as a
            // later page and appends it.
            mCurrentPage++;
            loadData();
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The index i refers to the adapter's current data, which holds every page loaded
                // so far.
                MineUserList sayuListEntity = adapter.getItem(i);
                RoomUtils.openUserProfile(sayuListEntity.getUidRel());
            }
        });
        // BaseQuickAdapter fires child clicks only for ids registered here, so iv_action must be
        // added before the listener can see it.
        adapter.addChildClickViewIds(R.id.iv_action);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                MineUserList sayuListEntity = adapter.getItem(i);
                if (view.getId() == R.id.iv_action) {
                    UserProfileNavigator.openChat(sayuListEntity.getUidRel(), sayuListEntity.getUsername());
                }
            }
        });
        rv_content.setAdapter(adapter);
        // When the hot feature is off, the hot title and its container are hidden.
        if (!FeatureFlags.isHotEnabled()) {
            findViewById(R.id.tv_hot_title).setVisibility(View.GONE);
            findViewById(R.id.ll_hot).setVisibility(View.GONE);
        }
    }

    @Override
    public void netWorkRequest() {
        // The first load uses whatever page number is current, which is the base class's starting
        // page.
        loadData();
    }

    /**
     * Requests page mCurrentPage and updates the adapter according to which page came back.
     */
    public final void loadData() {
        AresSubscriber callback = new AresSubscriber<List<MineUserList>>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Only a first-page failure replaces the content with an error view; a failed
                // later page leaves the rows already shown.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    adapter.setEmptyView(getErrorView(message));
                }
            }

            @Override
            public void onFinallyEnd() {
                // Runs whether the request succeeded or failed, ending the refresh spinner and the
                // page-loading overlay.
                super.onFinallyEnd();
                refreshLayout.finishRefresh();
                hideLayoutPage();
            }

            @Override
            public void onSuccess(List<MineUserList> mineUserLists) {
                if (mCurrentPage == 1) {
                    // An empty first page shows the empty-friends view; any rows remove it.
                    if (mineUserLists.size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_friend, getString(R.string.empty_friend)));
                    } else {
                        adapter.removeEmptyView();
                    }
                    adapter.setList(mineUserLists);
                } else {
                    adapter.addData(mineUserLists);
                }
                adapter.getLoadMoreModule().loadMoreComplete();
                // A page shorter than PAGE_SIZE means there is nothing more to load. For example,
                // if PAGE_SIZE were 20, a page of 12 items calls loadMoreEnd and load-more stops.
                if (mineUserLists.size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                hideLayoutPage();
            }
        };
        // Sends the current page and PAGE_SIZE; the other arguments are fixed for this list.
        BizLayer.getInstance().getAccountModule().friendList(2, "", mCurrentPage, PAGE_SIZE, 0, callback);
    }
}
