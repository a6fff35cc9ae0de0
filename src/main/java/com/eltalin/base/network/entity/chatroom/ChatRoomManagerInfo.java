/*
 * Holds a user id, a boolean flag and a text for a manager change; all three are set and read
 * independently, with no validation.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Manager change message: who, whether set or removed, and the text shown.
 */
public class ChatRoomManagerInfo {

    private String uid;
    /**
     * Defaults to false; its getter follows the isStatus boolean naming.
     */
    private boolean status;
    private String content;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
