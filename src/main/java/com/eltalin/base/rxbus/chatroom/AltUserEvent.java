package com.eltalin.base.rxbus.chatroom;

/** Posted with the name of another user whose chat-room message is shown. */
public class AltUserEvent {
    private final String mName;

    public AltUserEvent(String name) {
        mName = name;
    }
}
