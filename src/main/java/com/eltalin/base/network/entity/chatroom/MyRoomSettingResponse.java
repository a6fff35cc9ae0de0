/*
 * Holds three values with matching getters and setters and no logic. The int fields default to 0
 * and roomPwd to null until a setter or a deserializer fills them.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Room lock settings.
 */
public class MyRoomSettingResponse {

    private int isVip;
    private String roomPwd;
    private int status;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
