package com.eltalin.base.rxbus.main;

/** Asks the main screen to switch to the page with this menu id. */
public class MainSwitchPageEvent {
    private final String mMenuId;

    public MainSwitchPageEvent(String menuId) {
        mMenuId = menuId;
    }
}
