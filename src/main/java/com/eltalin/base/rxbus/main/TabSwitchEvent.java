package com.eltalin.base.rxbus.main;

/** Posted when a main tab is tapped again. */
public class TabSwitchEvent {
    private final int mTabIndex;

    public TabSwitchEvent(int tabIndex) {
        mTabIndex = tabIndex;
    }

    public int getTabIndex() {
        return mTabIndex;
    }
}
