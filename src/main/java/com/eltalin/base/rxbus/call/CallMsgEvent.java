package com.eltalin.base.rxbus.call;

import eventbus.BusEvent;

/** Carries a chat-room message holder to bus subscribers. */
public class CallMsgEvent {
    private final BusEvent mHolder;

    public CallMsgEvent(BusEvent holder) {
        mHolder = holder;
    }
}
