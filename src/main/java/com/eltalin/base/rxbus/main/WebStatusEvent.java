package com.eltalin.base.rxbus.main;

/** Shows or hides the web page's title bar. */
public class WebStatusEvent {
    private final boolean mGone;

    public WebStatusEvent(boolean gone) {
        mGone = gone;
    }

    public boolean isGone() {
        return mGone;
    }
}
