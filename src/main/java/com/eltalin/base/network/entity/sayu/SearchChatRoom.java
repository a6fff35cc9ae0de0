/*
 * Holds one chat-room result as five plain string fields. Each field is read and written through
 * its own getter and setter with no checks, so a field stays null until it is set.
 */
package com.eltalin.base.network.entity.sayu;

public class SearchChatRoom {
    private String roomId;
    private String roomName;
    private String roomIcon;
    private String roomLevelIcon;
    /**
     * The host's display name is stored as given, and nothing here ties it to roomId or roomName.
     */
    private String compereNickName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public String getRoomLevelIcon() {
        return roomLevelIcon;
    }

    public void setRoomLevelIcon(String roomLevelIcon) {
        this.roomLevelIcon = roomLevelIcon;
    }

    public String getCompereNickName() {
        return compereNickName;
    }

    public void setCompereNickName(String compereNickName) {
        this.compereNickName = compereNickName;
    }
}
