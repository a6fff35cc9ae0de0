/*
 * Shows the music files found on the device in a list, and closes itself when a call starts.
 * Opening the screen and tapping the scan button both go through scan. Scan asks for read access
 * to external storage, loads the tracks on a background thread and hands them back to the main
 * thread for the adapter. The screen subscribes to the "start_calling" action through
 * CallEventDispatcher while its views are set up, and unsubscribes in onDestroy.
 */
package com.eltalin.room.music;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.adapter.LocalMusicAdapter2;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.room.R;

import permission.PermissionHelper;

import util.AsyncRunner;

import java.util.List;

import dispatcher.CallEventDispatcher;

import util.LocalMusicLoader;

import eventbus.BusEvent;
import eventbus.EventSubscriber;

public class LocalMusicActivity extends BaseActivity implements EventSubscriber {
    /**
     * Created in installViews; the permission callback fills it once loading finishes.
     */
    public LocalMusicAdapter2 adapter;

    public static void startActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, LocalMusicActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_local_music;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.local_music);
        RecyclerView rvLocalMusic = findViewById(R.id.rv_local_music);
        rvLocalMusic.setLayoutManager(new LinearLayoutManager(this));
        rvLocalMusic.setAdapter(adapter = new LocalMusicAdapter2());
        findViewById(R.id.tv_scan).setOnClickListener(this::onScanClick);
        // Scanning starts as soon as the views exist, before the call listener is registered.
        scan();
        CallEventDispatcher.register("start_calling", this);
    }

    private void onScanClick(View view) {
        scan();
    }

    /**
     * Each call asks for the permission again, so a second tap repeats the whole request, load and
     * show sequence.
     */
    public final void scan() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionHelper.getInstance().request(mActivity, permissions, "扫描并展示本地已有的音乐",
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void open(List<String> pers) {
                        // The progress dialog opened here is closed in showResult on the main
                        // thread.
                        showMProgress("正在读取音乐");
                        AsyncRunner.runOnBackground(this::loadLocalMusic);
                    }

                    // Reads the music off the main thread, then shows it on the main thread
                    private void loadLocalMusic() {
                        List musicList = LocalMusicLoader.load(LocalMusicActivity.this);
                        AsyncRunner.runOnMain(() -> showResult(musicList));
                    }

                    private void showResult(List musicList) {
                        closeProgress();
                        // An empty scan installs the empty view and returns before setNewInstance
                        // is reached.
                        if (musicList.size() == 0) {
                            adapter.setEmptyView(getEmptyView());
                            return;
                        }
                        adapter.setNewInstance(musicList);
                    }

                    @Override
                    public void notOpen(List<String> pers, String info) {

                    }
                });
    }

    @Override
    public void onEvent(BusEvent event) {
        // A starting call closes this screen
        if ("start_calling".equals(event.getAction())) {
            // finish has to run on the UI thread; runOnUiThread runs it at once there, or posts it
            // there when the event arrives on another thread.
            runOnUiThread(this::finish);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallEventDispatcher.unregister(this);
    }
}
