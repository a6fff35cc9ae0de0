/*
 * Bundles a notice text and its styling, a list of target user ids plus a single uid, and jump
 * settings. All of them are independent mutable fields with unchecked accessors.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.List;

/**
 * Throne notice shown to the listed users, with an optional jump.
 */
public class ChatRoomThroneMessageData {

    /**
     * Stored by reference; null and an empty list are both possible, and this class does not tell
     * them apart.
     */
    private List<String> uidArr;
    /**
     * Separate from uidArr; nothing in this class keeps the two consistent.
     */
    private String uid;
    private String msg;
    /**
     * A String, so no color format is checked when it is set.
     */
    private String fontColor;
    private String jumpText;
    /**
     * Raw int, 0 when absent; jumpText and jumpUrl are not cleared or checked against it.
     */
    private int jumpType;
    private String jumpUrl;
    /**
     * Int code with no constants defined in this class.
     */
    private int chatTagType;

    public List<String> getUidArr() {
        return uidArr;
    }

    public void setUidArr(List<String> uidArr) {
        this.uidArr = uidArr;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getJumpText() {
        return jumpText;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getChatTagType() {
        return chatTagType;
    }

    public void setChatTagType(int chatTagType) {
        this.chatTagType = chatTagType;
    }
}
