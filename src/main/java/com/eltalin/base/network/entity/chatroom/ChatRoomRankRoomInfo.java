/*
 * Describes one ranked room by its icon, name and heat value, held as three plain String fields.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One row of the room rank.
 */
public class ChatRoomRankRoomInfo {

    private String roomIcon;
    private String roomName;
    /**
     * Stored as a String, not a number, so sorting or adding heats needs parsing first; null if
     * unset.
     */
    private String heatNum;

    public String getRoomIcon() {
        return roomIcon;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getHeatNum() {
        return heatNum;
    }

    public void setHeatNum(String heatNum) {
        this.heatNum = heatNum;
    }
}
