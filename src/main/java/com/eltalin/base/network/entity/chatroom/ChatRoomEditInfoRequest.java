/*
 * Bean for a room edit request with six String fields, all null until set. typeId and speakLimits
 * are Strings here, while the response bean holds them as ints.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Room edit request: only the changed values are set.
 */
public class ChatRoomEditInfoRequest {

    /**
     * The name is roomid in lower case, unlike roomId in the other room beans. Its getter and
     * setter keep that spelling, so the derived property name is roomid.
     */
    private String roomid;
    private String icon;
    private String title;
    private String announcement;
    private String typeId;
    private String speakLimits;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSpeakLimits() {
        return speakLimits;
    }

    public void setSpeakLimits(String speakLimits) {
        this.speakLimits = speakLimits;
    }
}
