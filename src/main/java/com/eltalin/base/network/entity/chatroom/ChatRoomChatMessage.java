/*
 * Bean of the sender extras on a public-screen message. It holds who sent the message (uid, name,
 * seatId), the enter flag, a filter version, a tag type and a text color, and an optional jump
 * link made of text, type and URL. Every field has a plain getter and setter with no checks.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Sender extras carried with a public-screen message.
 */
public class ChatRoomChatMessage {

    private String uid;
    private String name;
    /**
     * An int, so it reads back 0 when no seat was set.
     */
    private int seatId;
    /**
     * The boolean field is named enter, so its getter follows the bean form isEnter.
     */
    private boolean enter;
    private String filterVersion;
    private int chatTagType;
    private String textColor;
    /**
     * jumpText, jumpType and jumpUrl together make up the jump link. Each is set on its own, and
     * nothing checks that they agree.
     */
    private String jumpText;
    private int jumpType;
    private String jumpUrl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }

    public String getFilterVersion() {
        return filterVersion;
    }

    public void setFilterVersion(String filterVersion) {
        this.filterVersion = filterVersion;
    }

    public int getChatTagType() {
        return chatTagType;
    }

    public void setChatTagType(int chatTagType) {
        this.chatTagType = chatTagType;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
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
}
