// Stand-in for the Agora RTC engine: the engine's event callbacks (the stand-in engine only reports joins).
package io.agora.rtc2;

/**
 * Engine events; each does nothing unless overridden.
 */
public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }
}
