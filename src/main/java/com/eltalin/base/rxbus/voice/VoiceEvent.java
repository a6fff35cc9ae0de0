package com.eltalin.base.rxbus.voice;

/** Voice playback state: type 0 plays playId, type 1 stops every voice view. */
public class VoiceEvent {
    private final int mType;
    private final String mPlayId;

    public VoiceEvent(int type, String playId) {
        mType = type;
        mPlayId = playId;
    }

    public int getType() {
        return mType;
    }

    public String getPlayId() {
        return mPlayId;
    }
}
