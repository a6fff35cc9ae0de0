/*
 * Declares the callbacks for channel join, remote users arriving or leaving, and the first remote
 * video frame.
 */
package chatcall;

public interface RtcCallback {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);
}
