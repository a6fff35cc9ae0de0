/*
 * Shows the KTV (karaoke) stage of a chat room and keeps it in step with the shared
 * KtvPlayerController and SongQueueManager singletons. initKtvViews binds the views, sets up the
 * player (wait time, room id, listener), then calls connect() and prepare() and refreshes the song
 * queue. The player's callbacks and refreshSongFromQueue both lead to showSongInfo, which switches
 * the layout between an idle state and a playing state. onClick sends each button to a dialog, a
 * server request or the player; song ordering needs the user on a mic seat first and offers to
 * take one.
 */
package com.eltalin.room.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.base.AppSession;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomSeatInfo;
import com.eltalin.base.network.entity.chatroom.SongInfo;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;
import com.eltalin.room.widget.lrcview.LrcView;

import app.dialog2.AgreementDialogContract;
import dialogs.FeedbackDialog;
import dialogs.KtvSettingDialog;
import dialogs.OrderedSongsDialog;
import dialogs.RuleDialog;

import router.MusicLibraryLauncher;

import app.common.ClickUtils;
import utils.LogUtils;
import util.TimeUtils;

import java.io.File;

import room.KtvPlayerController;
import room.MicSeatManager;
import room.SongQueueManager;

import lrc.LrcParser;

@SuppressLint("SetTextI18n")
public class KtvFragment extends RoomBaseFragment {
    /**
     * Log tag passed to every LogUtils call in this fragment.
     */
    private final String tag = KtvFragment.class.getSimpleName();

    /**
     * Ktv 背景
     */
    private View ktvBgLayout;
    /**
     * 点歌 label
     */
    private TextView ktvSongLabel;
    /**
     * 当前播放歌曲时间
     */
    private TextView songTimeView;
    /**
     * 歌词
     */
    private LrcView lrcView;
    /**
     * 反馈
     */
    private ImageView feedbackButton;
    /**
     * 设置
     */
    private ImageView settingButton;
    /**
     * 头像
     */
    private RoundImageView avatarView;
    /**
     * Ktv 提示文案
     */
    private TextView tipView;
    /**
     * 头像背景
     */
    private ImageView bgAvatarView;
    /**
     * 歌曲名称
     */
    private TextView songNameView;
    /**
     * 切歌
     */
    private ImageView nextButton;
    /**
     * 暂停
     */
    private ImageView pauseButton;

    /**
     * Song-library entry area, handled in onClick like tv_ktv_song; shown only while a song is
     * active.
     */
    private View songLayout;

    /**
     * Opens OrderedSongsDialog; shown only while a song is active.
     */
    private View orderedLayout;

    /**
     * Container for the current song's details, hidden in the idle state.
     */
    private View songInfoLayout;


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chat_room_ktv;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, even for taps that the fast-click guard below
        // then drops.
        super.onClick(v);
        if (ClickUtils.isFastClick()) return;

        int id = v.getId();
        // The label and the song area share one action: open the room's song library if the user
        // is on a mic, otherwise offer to take a seat.
        if (id == R.id.tv_ktv_song || id == R.id.layout_song) {
            if (onMic) {
                MusicLibraryLauncher.openRoomSongs(roomInfo.getRoomId());
            } else {
                // Texts for the confirmation dialog, passed under the intent_* keys that
                // AgreementDialogContract reads.
                Bundle bundle = new Bundle();
                bundle.putString("intent_title", "上麦后可点歌");
                bundle.putString("intent_cancel", "再看看");
                bundle.putString("intent_submit", "立即上麦");
                bundle.putString("intent_content", "佩戴耳机效果更好声音更清晰哦~");
                AgreementDialogContract dialog = (AgreementDialogContract) DialogLauncher.showDialog(mActivity, AgreementDialogContract.class, bundle);
                dialog.setListener(new AgreementDialogContract.DialogListener() {
                    @Override
                    public void selectCancel() {

                    }

                    @Override
                    public void selectSubmit() {
                        // -1 means no free seat has been found yet.
                        int seatId = -1;
                        for (ChatRoomSeatInfo seat : seatAdapter.getData()) {
                            // A seat counts as free when it is not blocked and its uid is empty or
                            // "0"; the first such seat in adapter order wins.
                            if (!seat.isSeatBlocked() && (TextUtils.isEmpty(seat.getUid()) || TextUtils.equals(seat.getUid(), "0"))) {
                                seatId = seat.getSeatId();
                                break;
                            }
                        }
                        // If every regular seat is taken, seat 8 is used, but only when
                        // hasFreeHostSeat() is true and the controller's own seat uid is also
                        // empty or "0". Example: all adapter seats occupied and host seat empty
                        // gives seatId 8; host seat occupied leaves -1 and shows the toast.
                        if (seatId == -1 && hasFreeHostSeat()) {
                            if (TextUtils.isEmpty(roomController.getChatRoomSeatInfo().getUid()) || TextUtils.equals(roomController.getChatRoomSeatInfo().getUid(), "0")) {
                                seatId = 8;
                            }
                        }
                        if (seatId == -1) {
                            ToastUtil.showMessage("当前无可用麦位");
                        } else {
                            // The song library opens only from the success callback, so it opens
                            // after the join succeeds; a failed join leaves the user where they
                            // are.
                            MicSeatManager.getInstance().joinSeat(seatId, false, roomInfo.getRoomId(), null, new MicSeatManager.JoinSeatCallback() {
                                @Override
                                public void onSuccess() {
                                    LogUtils.i("ChatRoom", tag, "onClick --- Ktv房型 点歌 - 上麦成功 - 跳转到点歌台 ---");
                                    MusicLibraryLauncher.openRoomSongs(roomInfo.getRoomId());
                                }
                            });
                        }
                    }
                });
            }
        } else if (id == R.id.iv_feedback) {
            // The feedback dialog receives the room id under "roomId".
            Bundle bundle = new Bundle();
            bundle.putString("roomId", roomInfo.getRoomId());
            DialogLauncher.showDialog(mActivity, FeedbackDialog.class, bundle);
        } else if (id == R.id.layout_ordered) {
            Bundle bundle = new Bundle();
            bundle.putString("roomId", roomInfo.getRoomId());
            // Passes host status so the ordered-songs dialog can adjust what it offers the host.
            bundle.putBoolean("isHost", isHost());
            DialogLauncher.showDialog(mActivity, OrderedSongsDialog.class, bundle);
        } else if (id == R.id.iv_ktv_setting) {
            DialogLauncher.showDialog(mActivity, KtvSettingDialog.class);
        } else if (id == R.id.iv_next) {
            // Asks the server to cut the song that SongQueueManager reports as current; both
            // outcomes are only logged and no view changes here.
            BizLayer.getInstance().getChatRoomModule().readyCutSong(SongQueueManager.getInstance().getCurrentSongId(), roomInfo.getRoomId(), new AresSubscriber() {
                @Override
                public void onSuccess(Object data) {
                    LogUtils.i("ChatRoom", tag, "歌曲切换 --- 切换成功 ");

                }

                @Override
                public void onError(int i, String error) {
                    LogUtils.i("ChatRoom", tag, "歌曲切换 --- 切换失败--- " + error);

                }
            });
        } else if (id == R.id.iv_rule) {
            DialogLauncher.showDialog(mActivity, RuleDialog.class);
        } else if (id == R.id.iv_ktv_pause_or_resume) {
            // Toggles playback only from Started or Paused; in any other player state the tap does
            // nothing.
            if (KtvPlayerController.getInstance().getState() == KtvPlayerController.PlayState.Started) {
                KtvPlayerController.getInstance().pause();
                // icon_ktv_pausing marks the paused state and icon_ktv_playing the playing one,
                // the same mapping showSongInfo uses.
                pauseButton.setImageResource(R.mipmap.icon_ktv_pausing);

            } else if (KtvPlayerController.getInstance().getState() == KtvPlayerController.PlayState.Paused) {
                KtvPlayerController.getInstance().resume();
                pauseButton.setImageResource(R.mipmap.icon_ktv_playing);
            }
        }
    }

    /**
     * Called for the KTV room type; the views must be bound here before any player callback or
     * showSongInfo touches them.
     */
    @Override
    public void initKtvViews() {
        LogUtils.i("ChatRoom", tag, "initKtvViews --- Ktv房型初始化 ---  ");
        ((View) mNormalLayout.getParent()).setBackgroundResource(com.eltalin.base.R.color.transparent);
        ktvSongLabel = findViewById(R.id.tv_ktv_song);
        songTimeView = findViewById(R.id.tv_song_time);
        songNameView = findViewById(R.id.tv_song_name);
        songLayout = findViewById(R.id.layout_song);
        avatarView = findViewById(R.id.riv_avatar);
        bgAvatarView = findViewById(R.id.bg_avatar);
        tipView = findViewById(R.id.tv_tip);
        ImageView ruleButton = findViewById(R.id.iv_rule);
        nextButton = findViewById(R.id.iv_next);
        feedbackButton = findViewById(R.id.iv_feedback);
        settingButton = findViewById(R.id.iv_ktv_setting);
        songInfoLayout = findViewById(R.id.layout_song_info);
        orderedLayout = findViewById(R.id.layout_ordered);
        lrcView = findViewById(R.id.lrc_view);
        ktvBgLayout = findViewById(R.id.layout_ktv_bg);
        ktvSongLabel.setOnClickListener(this);
        songLayout.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        pauseButton = findViewById(R.id.iv_ktv_pause_or_resume);
        pauseButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        orderedLayout.setOnClickListener(this);


        // Wait time and room id are set before the listener and connect(), so the controller is
        // fully configured when it connects.
        KtvPlayerController.getInstance().setWaitTime(roomInfo.getKtvWaitTime());
        KtvPlayerController.getInstance().setRoomId(roomInfo.getRoomId());
        // The listener is registered before connect() and prepare(), so callbacks raised from then
        // on reach this fragment's views.
        KtvPlayerController.getInstance().setListener(new KtvPlayerController.PlayerListener() {

            @Override
            public void onSongChanged(SongInfo song) {
                updateSongInfo(song);
            }

            @Override
            public void onTimeTick(long timeMs) {
                // Tick callbacks post to handler rather than touching views directly, so the text
                // and lyric updates run on the handler's thread.
                handler.post(() -> updateTimeText(timeMs));
            }

            @Override
            public void onLrcTick(long timeMs) {
                handler.post(() -> updateLrcPosition(timeMs));
            }

            @Override
            public void onLrcLoaded(String lrcPath) {
                // A missing lyric file only shows a toast and leaves the lyric view as it was.
                File lrcFile = new File(lrcPath);
                if (lrcFile.exists()) {
                    lrcView.setLrcData(LrcParser.parse(lrcFile));
                } else {
                    ToastUtil.showMessage("歌词不存在");
                }
            }

            private void updateSongInfo(SongInfo song) {
                showSongInfo(song);
            }

            private void updateTimeText(long timeMs) {
                songTimeView.setText(TimeUtils.format(timeMs, "mm:ss"));
            }

            private void updateLrcPosition(long timeMs) {
                lrcView.updateTime(timeMs);
            }
        });
        // connect() is called before prepare().
        KtvPlayerController.getInstance().connect();
        KtvPlayerController.getInstance().prepare();

        // The song-number setting is passed from the room info before the queue is refreshed.
        SongQueueManager.getInstance().setSportSongNum(roomInfo.getSportSongNum());
        SongQueueManager.getInstance().refreshQueue();

    }

    /**
     * Shows the head of the queue (index 0) as the current song; a null or empty queue gives the
     * idle layout.
     */
    @Override
    public void refreshSongFromQueue() {
        if (SongQueueManager.getInstance().getSongs() == null || SongQueueManager.getInstance().getSongs().isEmpty()) {
            showSongInfo(null);
        } else
            showSongInfo(SongQueueManager.getInstance().getSongs().get(0));
    }

    /**
     * A non-null song gives the playing layout; null hides every song control and shows the tip,
     * the order label and the idle background.
     */
    private void showSongInfo(SongInfo songInfo) {
        if (songInfo != null) {
            songNameView.setText(songInfo.getName() + " " + songInfo.getSinger());
            ImageLoader.load(mActivity, songInfo.getUserIcon(), avatarView);

            avatarView.setVisibility(View.VISIBLE);
            bgAvatarView.setVisibility(View.VISIBLE);
            songInfoLayout.setVisibility(View.VISIBLE);
            lrcView.setVisibility(View.VISIBLE);
            songLayout.setVisibility(View.VISIBLE);
            orderedLayout.setVisibility(View.VISIBLE);
            feedbackButton.setVisibility(View.VISIBLE);
            // Skip is open to the host and to whoever ordered the song. Example: a non-host
            // listener whose user id differs from the song's userId sees no skip button.
            if (isHost() || TextUtils.equals(songInfo.getUserId(), AppSession.getUserId())) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
            // Settings and pause/resume are shown only to the user who ordered the song, not to
            // the host.
            if (TextUtils.equals(songInfo.getUserId(), AppSession.getUserId())) {
                settingButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.VISIBLE);
                // The icon is set from the live player state so that a song shown while paused
                // keeps the paused icon.
                pauseButton.setImageResource(KtvPlayerController.getInstance().getState() == KtvPlayerController.PlayState.Paused ? R.mipmap.icon_ktv_pausing : R.mipmap.icon_ktv_playing);
            } else {
                settingButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.GONE);
            }
            // The idle prompt and order label are hidden while a song is shown, so the two layouts
            // never overlap.
            tipView.setVisibility(View.GONE);
            ktvSongLabel.setVisibility(View.GONE);
            ktvBgLayout.setBackgroundResource(R.mipmap.bg_chat_room_ktv_playing);

        } else {
            // Idle state: everything tied to a song is hidden, including skip, settings and pause.
            avatarView.setVisibility(View.GONE);
            bgAvatarView.setVisibility(View.GONE);
            songInfoLayout.setVisibility(View.GONE);
            lrcView.setVisibility(View.GONE);
            songLayout.setVisibility(View.GONE);
            orderedLayout.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            settingButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            feedbackButton.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
            ktvSongLabel.setVisibility(View.VISIBLE);
            ktvBgLayout.setBackgroundResource(R.mipmap.bg_chat_room_ktv);

        }

    }


}
