/*
 * Searches the hot-song catalogue as the user types and lists the matching songs. Every non-empty
 * edit of the search box calls loadSongs with the full text. The adapter's load-more hook raises
 * the inherited page counter and then calls loadSongs again with the same text. Each response is
 * converted to Music items and handed to the adapter, in pages of 20. The clear icon empties both
 * the box and the list, the cancel button closes the screen, and a "start_calling" event closes it
 * as well.
 */
package com.eltalin.room.music;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.adapter.ChatRoomMusicAdapter;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.HotSongInfo;
import com.eltalin.base.network.entity.chatroom.Music;
import com.eltalin.room.R;

import java.util.ArrayList;
import java.util.List;

import util.HotSongConverter;

import eventbus.BusEvent;
import eventbus.EventSubscriber;

import dispatcher.CallEventDispatcher;

public class MusicSearchActivity extends BaseActivity implements EventSubscriber {

    /**
     * Shared by installViews, the load-more path, the clear button and each response.
     */
    public ChatRoomMusicAdapter adapter;
    public EditText searchInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_music;
    }

    @Override
    public void installViews() {
        findViewById(R.id.iv_clear).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        searchInput = findViewById(R.id.et_music_search);
        RecyclerView rvMusic = findViewById(R.id.rv_search_music);
        rvMusic.setLayoutManager(new LinearLayoutManager(this));
        rvMusic.setAdapter(adapter = new ChatRoomMusicAdapter());
        // The load-more listener runs loadMore, which reuses the same loadSongs request as typing.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text.
                findViewById(R.id.iv_clear).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the box only hides the icon and sends no request, so an empty query is
                // never sent from here.
                if (s.length() > 0) {
                    loadSongs(s.toString());
                }
            }
        });
        CallEventDispatcher.register("start_calling", this);
    }

    private void loadMore() {
        // The counter rises before the request, so the next call asks for the following page of
        // the current text.
        mCurrentPage++;
        loadSongs(searchInput.getText().toString());
    }

    public final void loadSongs(String q) {
        BizLayer.getInstance().getChatRoomModule().getHotSongList(q, mCurrentPage, 20, new AresSubscriber<ArrayList<HotSongInfo>>() {
            @Override
            public void onSuccess(ArrayList<HotSongInfo> hotSongInfos) {
                // A null body is handled like an empty page, so the conversion and the size check
                // below still work.
                if (hotSongInfos == null) hotSongInfos = new ArrayList<>();
                List<Music> musics = HotSongConverter.convert(hotSongInfos);
                adapter.setNewInstance(musics);
                adapter.getLoadMoreModule().loadMoreComplete();
                // A page shorter than the requested 20 means there are no more results: 12 songs
                // end load-more, while exactly 20 leave it open.
                if (hotSongInfos.size() < 20) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public boolean onErrorToast() {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.iv_clear) {
            // Setting empty text fires afterTextChanged with length zero, which hides the clear
            // icon without loading; the list is then emptied directly on the next line.
            searchInput.setText("");
            adapter.setNewInstance(new ArrayList<>());
        } else if (vId == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        // A starting call closes this screen
        if ("start_calling".equals(event.getAction())) {
            // Hands finish to the UI thread, as the event can be delivered on another thread.
            runOnUiThread(this::finish);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallEventDispatcher.unregister(this);
    }
}
