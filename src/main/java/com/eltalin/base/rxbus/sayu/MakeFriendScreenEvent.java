package com.eltalin.base.rxbus.sayu;

/** Filters chosen for the make-friends list with this screen id. */
public class MakeFriendScreenEvent {
    private final String mFilters;
    private final int mScreenId;

    public MakeFriendScreenEvent(String filters, int screenId) {
        mFilters = filters;
        mScreenId = screenId;
    }

    public String getFilters() {
        return mFilters;
    }

    public int getScreenId() {
        return mScreenId;
    }
}
