package com.eltalin.base.rxbus.dynamic;

/** Removes the post the user marked as not interesting. */
public class NoInterestedEvent {
    private final String mDyId;

    public NoInterestedEvent(String dyId) {
        mDyId = dyId;
    }

    public String getDyId() {
        return mDyId;
    }
}
