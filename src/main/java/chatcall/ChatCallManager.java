/*
 * Builds and holds one process-wide Agora RTC engine in static fields, then drives calls through
 * it. createEngine (voice) or initVideoEngine (voice plus video) must run first; both set up
 * logging, pick the app id by environment, reuse one shared event listener and put the engine in
 * live-broadcast mode as broadcaster. joinChannel then enters a channel. The instance methods for
 * mute, volume and speaker act on the same static engine and do nothing while it is null. Session
 * start and stop go to CallSessionManager, and leaveChannel drops the singleton so the next
 * getInstance builds a fresh one.
 */
package chatcall;

import android.content.Context;
import android.util.Log;

import com.eltalin.base.AppSession;
import com.eltalin.base.network.config.HttpUrlManager;

import app.common.DebugFlags;

import rtc.RtcEventListener;

import callsession.CallSessionManager;

import util.AppContextHolder;

import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.io.File;

/**
 * 语音聊天RTC管理类
 */
public class ChatCallManager {
    /**
     * Overwritten by every createEngine or initVideoEngine call, and passed to the engine config
     * as its context.
     */
    public static Context context = null; //上下文
    /**
     * Null until an engine is created; most instance methods check it and return early, but
     * joinChannel does not.
     */
    public static RtcEngine rtcEngine = null; //声音聊天引擎
    /**
     * Created once and then reused, so an engine built again later reports to the same listener.
     */
    public static RtcEventListener eventHandler = null;// 声音聊天回调
    public static boolean recording;
    /**
     * Only resetState writes this flag and engineReady in this class, and it sets both to false.
     */
    public static boolean inChannel = false;
    public static boolean engineReady = false;
    public boolean enabled=true;
    public String tag = "ChatCallManager";

    public static ChatCallManager instance = null;

    /**
     * Creates the singleton on first use, checking again inside the class lock so two threads
     * don't both create it; after leaveChannel has cleared it, the next call makes a new one.
     */
    public static ChatCallManager getInstance(){
        if(instance == null){
            synchronized (ChatCallManager.class){
                if(instance == null){
                    instance = new ChatCallManager();
                }
            }
        }
        return instance;
    }

    /**
     * skipAudio is unboxed, so passing null throws inside the try and ends up as the
     * RuntimeException below.
     */
    public static RtcEngine createEngine(Context mContext, Boolean skipAudio) {
        context = mContext;
        try {
            if(eventHandler == null){
                eventHandler = new RtcEventListener();
            }
            RtcEngineConfig config = new RtcEngineConfig();
            RtcEngineConfig.LogConfig logConfig =  new RtcEngineConfig.LogConfig();
            // The log path depends on the chat-room flag; for a chat room it comes out as
            // <filesDir>/agora-chatroom/log/agora-rtc.log.
            logConfig.filePath = getLogFilePath(DebugFlags.isChatRoom());
            // 2 * 1024 = 2048 KB for each log file.
            logConfig.fileSizeInKB = 2*1024;
            logConfig.level = 15;
            config.mLogConfig = logConfig;
            // Environment values above 1 choose the first app id, and any other value chooses the
            // second.
            config.mAppId = HttpUrlManager.getEnvironment() > 1 ? "AGORA_APP_ID_PLACEHOLDER_1" : "AGORA_APP_ID_PLACEHOLDER_2";
            config.mEventHandler = eventHandler;
            config.mContext = context;
            rtcEngine = RtcEngine.create(config);
            rtcEngine.setParameters("{\"rtc.log_filter\": 65535}");
            rtcEngine.setParameters("{\"che.video.moreFecSchemeEnable\":true}");
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING); //设置频道
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER); //设置角色
            // With skipAudio true the engine starts without the audio profile, and the caller can
            // run setupAudio later.
            if(!skipAudio)
                setupAudio(); //启动音频
            return rtcEngine;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Same setup as createEngine, plus a 1280x720 encoder at 15 fps locked to portrait (bitrate
     * argument 0), with audio and video enabled. It returns nothing, so callers read the engine
     * through rtcEngine or getRtcEngine.
     */
    public static void initVideoEngine(Context context){
        ChatCallManager.context = context;
        try {
            if(eventHandler == null){
                eventHandler = new RtcEventListener();
            }
            RtcEngineConfig config = new RtcEngineConfig();
            RtcEngineConfig.LogConfig logConfig =  new RtcEngineConfig.LogConfig();
            logConfig.filePath = getLogFilePath(DebugFlags.isChatRoom());
            logConfig.fileSizeInKB = 2*1024;
            logConfig.level = 15;
            config.mLogConfig = logConfig;
            config.mAppId = HttpUrlManager.getEnvironment() > 1 ? "AGORA_APP_ID_PLACEHOLDER_1" : "AGORA_APP_ID_PLACEHOLDER_2";
            config.mEventHandler = eventHandler;
            config.mContext = ChatCallManager.context;
            rtcEngine = RtcEngine.create(config);
            rtcEngine.setParameters("{\"rtc.log_filter\": 65535}");
            rtcEngine.setParameters("{\"che.video.moreFecSchemeEnable\":true}");
            VideoEncoderConfiguration configuration= new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            rtcEngine.setVideoEncoderConfiguration(configuration);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING); //设置频道
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER); //设置角色
            rtcEngine.enableAudio();
            rtcEngine.enableVideo();
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Sets the profile and role again before the audio profile, so it gives the same result
     * whether or not createEngine already set them.
     */
    public static void setupAudio() {
        if(rtcEngine==null)
            return;
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING); //设置频道
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER); //设置角色
        rtcEngine.setAudioProfile(4, 3);
        rtcEngine.enableAudio();
    }


    /**
     * Joins with an empty token and empty optional info and returns the SDK's result code. The
     * engine must already exist, because there is no null check here.
     */
    public static int joinChannel(String channelName,int uid) {
        return rtcEngine.joinChannel("", channelName, "", uid); //加入房间
    }


    /**
     * Sets the recording volume back to 100 through getInstance, which creates the singleton if
     * leaveChannel had cleared it.
     */
    public static void resetState() {
        inChannel = false;
        engineReady = false;
        if (rtcEngine != null)
            ChatCallManager.getInstance().setRecordingVolume(100);
    }

    public void enableAudio() {
        if(rtcEngine != null)
            rtcEngine.enableAudio();
    }

    public void enableLocalVideo(boolean isEnable) {
        new StringBuilder().append("enable:").append(isEnable).toString();
        if (rtcEngine == null)
            return;
        rtcEngine.enableLocalVideo(isEnable);
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * Clears the singleton but keeps the static engine: only the channel is left, and the engine
     * is not destroyed.
     */
    public void leaveChannel(){
        if(instance != null) {
            instance = null;
        }
        if(rtcEngine != null)
            rtcEngine.leaveChannel();
    }

    /*
    *是否静音麦克风
    */
    public void muteLocalAudio(boolean z) {
        if(rtcEngine!=null)
            rtcEngine.muteLocalAudioStream(z);
    }

    /**
     * The flag is inverted before it reaches the SDK: muteLocalVideo(true) calls
     * muteLocalVideoStream(false), so video keeps going, and false mutes it.
     */
    public void muteLocalVideo(boolean z){
        if(rtcEngine !=null){
            String str = "是否静音视频流:" + !z;
            rtcEngine.muteLocalVideoStream(!z);
        }
    }
    /**
     * Does the same as muteLocalAudio: true mutes the microphone stream.
     */
    public void muteMicrophone(boolean isMute) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.muteLocalAudioStream(isMute);
    }

    /**
     * Stops the session only when it reports running, so a repeated call does nothing.
     */
    public void stopSession() {
        if (CallSessionManager.getInstance().isRunning()) {
            CallSessionManager.getInstance().stop();
        }
    }

    public void startSession() {
        CallSessionManager.getInstance().start();
    }

    /**
     * true sets playback to 300, false sets it back to 100.
     */
    public void setPlaybackVolume(boolean isMax) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.adjustPlaybackSignalVolume(isMax ? 300 : 100);
    }

    public void setRecordingVolume(int i) {
        if (rtcEngine == null) {
            return;
        }
        new StringBuilder().append("setAdjustRecordingSignalVolume:").append(i).toString();
        rtcEngine.adjustRecordingSignalVolume(i);
    }

    /**
     * true turns the speakerphone on and false turns it off.
     */
    public void setSpeakerphone(boolean mute) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setEnableSpeakerphone(mute);
    }


    public void checkGender() {
        AppSession.getInstance().getUserInfo().getGender().intValue();
    }

    public void onCallStart(){
    }

    /**
     * Uses the app's internal files directory, and falls back to <externalCache>/<packageName>/
     * only when getFilesDir returns null. The chat-room flag then picks agora-chatroom/log or
     * agora/log below it. The directory is not created here.
     */
    public static String getLogDir(boolean chatRoom) {
        Context mContext = AppContextHolder.getContext();
        File file = mContext.getFilesDir();
        String logDir = "";
        if (file != null) {
            if (chatRoom) {
                logDir = file.getAbsolutePath() + File.separator + "agora-chatroom/log";
            } else {
                logDir = file.getAbsolutePath() + File.separator + "agora/log";
            }
        } else {
            if (chatRoom) {
                logDir = AppContextHolder.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + AppContextHolder.getContext().getPackageName() + File.separator + "agora-chatroom/log";
            } else {
                logDir =AppContextHolder.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + AppContextHolder.getContext().getPackageName() + File.separator + "agora/log";
            }
        }
        return logDir;
    }


    /**
     * Appends the fixed file name agora-rtc.log to the directory from getLogDir.
     */
    public static String getLogFilePath(boolean chatRoom) {
        return getLogDir(chatRoom) + File.separator + "agora-rtc.log";
    }
}
