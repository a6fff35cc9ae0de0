/*
 * Describes a room as a long id, an icon, a room account string and a live flag. It is
 * serializable so it can travel inside PersonalDetail.
 */
package com.eltalin.base.network.entity.user;

import java.io.Serializable;

/** The room a user is in; id 0 means none. */
public class PersonalDetailChatRoom implements Serializable {
    private long id;
    private String iconUrl;
    /**
     * A string id held beside the numeric id; the two are set independently.
     */
    private String roomAccid;
    /**
     * A primitive flag that reads false until set.
     */
    private boolean liveBroadcast;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRoomAccid() {
        return roomAccid;
    }

    public void setRoomAccid(String roomAccid) {
        this.roomAccid = roomAccid;
    }

    public boolean isLiveBroadcast() {
        return liveBroadcast;
    }

    public void setLiveBroadcast(boolean liveBroadcast) {
        this.liveBroadcast = liveBroadcast;
    }
}
