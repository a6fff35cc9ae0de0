/*
 * Bean of a room's editable info: the type id and speak limit as ints, plus icon, title and
 * announcement, each paired with an int status field. The request bean holds these ids as Strings,
 * so a value copied from one to the other must be converted; for example, String.valueOf(typeId)
 * gives the request's typeId.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Editable room info; the status fields tell whether a value is under review.
 */
public class ChatRoomEditInfoResponse {

    private int typeId;
    private String icon;
    /**
     * Each status field belongs to the value declared just before it. Being an int, it reads 0
     * when never set.
     */
    private int iconStatus;
    private String title;
    private int titleStatus;
    private String announcement;
    private int announcementStatus;
    private int speakLimits;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleStatus() {
        return titleStatus;
    }

    public void setTitleStatus(int titleStatus) {
        this.titleStatus = titleStatus;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getAnnouncementStatus() {
        return announcementStatus;
    }

    public void setAnnouncementStatus(int announcementStatus) {
        this.announcementStatus = announcementStatus;
    }

    public int getSpeakLimits() {
        return speakLimits;
    }

    public void setSpeakLimits(int speakLimits) {
        this.speakLimits = speakLimits;
    }
}
