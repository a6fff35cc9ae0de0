/*
 * Lists the songs saved in the local chat-room music database and lets the user switch the list
 * into a delete mode. installViews first sets up the music player manager with a default config.
 * It then wires the title bar and the library button and subscribes to MusicUpdateEvent and to
 * "start_calling". Every load goes through reload, which shows progress and reads the database 200
 * ms later on the main thread; update events reload the same way. The deleteMode flag is kept in
 * step with the title bar label, and it is switched off when a load or a manage tap finds the list
 * empty.
 */
package com.eltalin.room.music;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.adapter.LocalMusicAdapter;

import player.MusicManager;
import player.MusicManagerConfig;

import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.entity.chatroom.Music;
import com.eltalin.base.rxbus.chatroom.MusicUpdateEvent;
import com.eltalin.room.R;
import com.eltalin.room.data.music.db.ChatRoomDBHelper;

import router.MusicLibraryLauncher;

import java.util.List;

import dispatcher.CallEventDispatcher;

import eventbus.BusEvent;
import eventbus.EventSubscriber;

public class MyMusicActivity extends BaseActivity implements EventSubscriber {

    public LocalMusicAdapter adapter;
    /**
     * True while the list is in delete mode; the title bar then reads cancel instead of manage.
     */
    public boolean deleteMode = false;

    public RecyclerView recyclerView;

    public static void startActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, MyMusicActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_music;
    }

    @Override
    public void installViews() {
        MusicManagerConfig.MusicManagerConfigBuilder builder = new MusicManagerConfig.MusicManagerConfigBuilder();
        // The builder's default settings are used, and the singleton is set up before the delayed
        // first load fills the list.
        MusicManager.getInstance().init(builder.build());
        mTitleBar.setTitle(R.string.my_music);
        mTitleBar.setRightContent(R.string.music_manage);
        mTitleBar.setRightBtnListener(this::onManageClick);
        recyclerView = findViewById(R.id.rv_my_music);
        findViewById(R.id.tv_popular_music_library).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new LocalMusicAdapter());
        // Any music update reloads the whole list from the database; the event's contents are not
        // read.
        observerRxBus(MusicUpdateEvent.class, this::onMusicUpdated);
        CallEventDispatcher.register("start_calling", this);
        reload();
    }


    public final void reload() {
        showMProgress();
        // Posting through the RecyclerView runs the query on the main thread 200 ms later, after
        // the progress dialog is up.
        recyclerView.postDelayed(this::loadMusicFromDb, 200);

    }


    private void onManageClick(View view) {
        // With nothing listed there is nothing to delete, so the tap only resets the flag and the
        // label.
        if (adapter.getData().size() == 0) {
            deleteMode = false;
            mTitleBar.setRightContent(R.string.music_manage);
            return;
        }
        deleteMode = !deleteMode;
        mTitleBar.setRightContent(deleteMode ? R.string.cancel : R.string.music_manage);
        adapter.setDeleteMode(deleteMode);
        // A full rebind makes every visible row redraw for the new mode.
        refreshAdapter();
    }

    public final void refreshAdapter() {
        adapter.getData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.tv_popular_music_library) {
            MusicLibraryLauncher.open(false);
        }
    }

    private void onMusicUpdated(MusicUpdateEvent musicEntry) {
        reload();
    }

    private void loadMusicFromDb() {
        closeProgress();
        List<Music> musicList = ChatRoomDBHelper.getInstance().queryChatRoomMusicList();
        // The same list is passed to updateExistence first, then installed as the adapter's data.
        adapter.updateExistence(musicList);
        adapter.setNewInstance(musicList);
        // When the database holds no songs, delete mode is switched off and the label reset, as
        // the manage tap does for an empty list.
        if (adapter.getData().size() == 0) {
            deleteMode = false;
            mTitleBar.setRightContent(R.string.music_manage);
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        // A starting call closes this screen
        if ("start_calling".equals(event.getAction())) {
            // Moves finish to the UI thread, since the event may arrive on another thread.
            runOnUiThread(this::finish);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallEventDispatcher.unregister(this);
    }
}
