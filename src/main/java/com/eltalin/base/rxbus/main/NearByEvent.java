package com.eltalin.base.rxbus.main;

/** Switches the make-friends screen to a tab; -1 keeps the last one. */
public class NearByEvent {
    private final int mIndex;

    public NearByEvent(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
