/*
 * Immutable wrapper that carries one BroadCastNobleEffect to subscribers; the getter returns the
 * same object reference the constructor received, so any change to that object is seen by every
 * holder.
 */
package com.eltalin.base.rxbus.main;

import com.eltalin.base.network.entity.chatroom.BroadCastNobleEffect;

/** A noble entered or left a room. */
public class NobleEffectStatusEvent {
    private final BroadCastNobleEffect mBroadCastNobleEffect;

    public NobleEffectStatusEvent(BroadCastNobleEffect broadCastNobleEffect) {
        mBroadCastNobleEffect = broadCastNobleEffect;
    }

    public BroadCastNobleEffect getBroadCastNobleEffect() {
        return mBroadCastNobleEffect;
    }
}
