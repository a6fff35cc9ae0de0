package com.eltalin.base.network.entity.mine.setting;

/** One row of a settings list: its type, title, optional right-hand text and tip badge. */
public class SettingEntry {
    private int type;
    private String title;
    private String rightText;
    private boolean msgTips;

    public SettingEntry(int type, String title) {
        this(type, title, null);
    }

    public SettingEntry(int type, String title, String rightText) {
        this.type = type;
        this.title = title;
        this.rightText = rightText;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRightText() {
        return rightText;
    }

    public boolean isMsgTips() {
        return msgTips;
    }

    /** Shows or hides the row's tip badge; returns this entry so lists can be built inline. */
    public SettingEntry setMsgTips(boolean msgTips) {
        this.msgTips = msgTips;
        return this;
    }
}
