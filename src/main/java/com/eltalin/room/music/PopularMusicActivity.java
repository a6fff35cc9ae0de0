/*
 * Shows the hot-song library in pages of 20, with pull-to-refresh, scroll-to-load-more and an
 * entry to the search screen. All loading goes through loadPage. It records the requested page in
 * the inherited mCurrentPage, then calls the chat-room module with an empty query. The first page
 * replaces the list, later pages are appended, and a short page ends load-more. The refresh
 * animation is stopped in the subscriber's final callback, and a "start_calling" event closes the
 * screen.
 */
package com.eltalin.room.music;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.adapter.ChatRoomMusicAdapter;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.HotSongInfo;
import com.eltalin.base.widget.smartrefresh.header.MySimpleHeader;
import com.eltalin.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import util.HotSongConverter;

import eventbus.BusEvent;
import eventbus.EventSubscriber;

import dispatcher.CallEventDispatcher;

/**
 * @description: 热门音乐库
 */
public class PopularMusicActivity extends BaseActivity implements OnRefreshListener, EventSubscriber {
    public ChatRoomMusicAdapter adapter;

    /**
     * Kept as a field so the response callback can stop the refresh animation.
     */
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_popular_music;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.popular_music_library);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView rvPopularMusic = findViewById(R.id.rv_popular_music);
        findViewById(R.id.ll_search).setOnClickListener(this);
        adapter = new ChatRoomMusicAdapter();
        rvPopularMusic.setLayoutManager(new LinearLayoutManager(this));
        rvPopularMusic.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.setRefreshHeader(new MySimpleHeader(mActivity));
        refreshLayout.setOnRefreshListener(this);
        // The first page loads when the screen opens, without a pull gesture.
        loadPage(1);
        CallEventDispatcher.register("start_calling", this);
    }

    private void loadNextPage() {
        // With mCurrentPage at 2 this requests page 3; the counter moves as soon as loadPage
        // starts, not when the response arrives.
        loadPage(mCurrentPage + 1);
    }

    public static void startActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, PopularMusicActivity.class));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.ll_search) {
            startActivity(new Intent(mActivity, MusicSearchActivity.class));
        }
    }

    public final void loadPage(int page) {
        // Set before the request, so loadNextPage counts from the page last asked for.
        mCurrentPage = page;

        BizLayer.getInstance().getChatRoomModule().getHotSongList("",mCurrentPage, 20, new AresSubscriber<ArrayList<HotSongInfo>>() {
            @Override
            public void onSuccess(ArrayList<HotSongInfo> hotSongInfos) {
                if (hotSongInfos == null) hotSongInfos = new ArrayList<>();
                // The branch uses the page captured for this request rather than mCurrentPage, so
                // each response chooses replace or append by its own page, even if another load
                // has changed the counter meanwhile.
                if (page == 1) {
                    adapter.setNewInstance(HotSongConverter.convert(hotSongInfos));
                } else {
                    adapter.addData(HotSongConverter.convert(hotSongInfos));
                }
                adapter.getLoadMoreModule().loadMoreComplete();
                // A page with fewer than 20 songs is the last: 7 songs are appended and load-more
                // ends, while 20 keep it open.
                if (hotSongInfos.size() < 20) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public boolean onErrorToast() {
                return true;
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                // Runs after the base class's end handling and stops the pull-to-refresh header,
                // whether or not this load was started by a pull.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loadPage sets the counter again, so a refresh restarts from page 1 and replaces the
        // list.
        mCurrentPage = 1;
        loadPage(1);
    }

    @Override
    public void onEvent(BusEvent event) {
        // A starting call closes this screen
        if ("start_calling".equals(event.getAction())) {
            // Posts finish onto the UI thread for events delivered on another thread.
            runOnUiThread(this::finish);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallEventDispatcher.unregister(this);
    }
}
