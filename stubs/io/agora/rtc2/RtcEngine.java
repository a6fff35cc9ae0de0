// Stand-in for the Agora RTC engine: no audio or video device is opened; calls succeed and do nothing with media.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * Accepts every setting and returns 0 (success). Joining a channel reports
 * onJoinChannelSuccess to the config's handler on the main thread; no remote user ever joins.
 */
public class RtcEngine {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler mEventHandler;

    private RtcEngine(RtcEngineConfig config) {
        mEventHandler = config.mEventHandler;
    }

    public static RtcEngine create(RtcEngineConfig config) {
        return new RtcEngine(config);
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (mEventHandler != null) {
            mHandler.post(() -> mEventHandler.onJoinChannelSuccess(channelName, uid, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }
}
