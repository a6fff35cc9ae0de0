package com.eltalin.base.rxbus.user;

/** Asks to open the voice and video call switch. */
public class OpenVoiceVideoSwitchEvent {
    private final int mType;

    public OpenVoiceVideoSwitchEvent(int type) {
        mType = type;
    }
}
