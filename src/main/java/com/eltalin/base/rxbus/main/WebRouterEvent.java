package com.eltalin.base.rxbus.main;

import com.alibaba.fastjson.JSONObject;

/** A route the web page asked for, with its parameters. */
public class WebRouterEvent {
    private final String mEventName;
    private final JSONObject mJson;

    public WebRouterEvent(String eventName, JSONObject json) {
        mEventName = eventName;
        mJson = json;
    }

    public String getEventName() {
        return mEventName;
    }

    public JSONObject getJson() {
        return mJson;
    }
}
