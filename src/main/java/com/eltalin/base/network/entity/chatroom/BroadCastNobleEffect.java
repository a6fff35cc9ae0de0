package com.eltalin.base.network.entity.chatroom;

/**
 * Noble entrance effect broadcast for a room: entering or leaving, with the effect icon.
 */
public class BroadCastNobleEffect {

    private String roomId;
    private boolean enter;
    private String iconUrl;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
