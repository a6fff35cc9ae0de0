package com.eltalin.base.rxbus.sayu;

/** Refreshes the make-friends list at this position. */
public class SayuIndexRefreshEvent {
    private final int mPosition;

    public SayuIndexRefreshEvent(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
