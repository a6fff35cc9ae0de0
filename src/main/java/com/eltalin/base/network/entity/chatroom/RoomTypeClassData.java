/*
 * Pairs a room class's icon and name with a boolean select flag. All three are set and read
 * through plain accessors with no validation.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One room class to pick.
 */
public class RoomTypeClassData {

    private String roomTypeIcon;
    private String roomTypeName;
    /**
     * Defaults to false, so a new instance starts unselected until setSelect(true) is called.
     */
    private boolean select;

    public String getRoomTypeIcon() {
        return roomTypeIcon;
    }

    public void setRoomTypeIcon(String roomTypeIcon) {
        this.roomTypeIcon = roomTypeIcon;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
