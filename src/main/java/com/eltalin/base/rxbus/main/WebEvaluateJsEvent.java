package com.eltalin.base.rxbus.main;

/** Asks the open web page to run a script. */
public class WebEvaluateJsEvent {
    private final String mScript;

    public WebEvaluateJsEvent(String script) {
        mScript = script;
    }

    public String getScript() {
        return mScript;
    }
}
