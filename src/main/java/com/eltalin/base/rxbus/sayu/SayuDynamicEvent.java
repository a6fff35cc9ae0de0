package com.eltalin.base.rxbus.sayu;

/** Filters chosen for the moments list. */
public class SayuDynamicEvent {
    private final String mFilters;

    public SayuDynamicEvent(String filters) {
        mFilters = filters;
    }

    public String getFilters() {
        return mFilters;
    }
}
