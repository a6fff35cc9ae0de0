/*
 * Immutable event: the constructor fixes an integer match type and an open flag, and the two
 * getters only read them back.
 */
package com.eltalin.base.rxbus.main;

/** Shows or hides the minimized video match entry. */
public class MatchVideoMinimizeEvent {
    private final int mMatchType;
    private final boolean mOpen;

    public MatchVideoMinimizeEvent(int matchType, boolean open) {
        mMatchType = matchType;
        mOpen = open;
    }

    public int getMatchType() {
        return mMatchType;
    }

    public boolean isOpen() {
        return mOpen;
    }
}
