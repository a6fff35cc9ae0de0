/*
 * Holds a type name, a small-room URL string and an int selection flag, all behind plain
 * accessors.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One room type to pick; isSelect is 1 when selected.
 */
public class RoomTypeInfo {

    private String typeName;
    private String smallRoomUrl;
    /**
     * Stored as an int rather than a boolean, so it defaults to 0 (not selected), and the setter
     * accepts values other than 0 and 1.
     */
    private int isSelect;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSmallRoomUrl() {
        return smallRoomUrl;
    }

    public void setSmallRoomUrl(String smallRoomUrl) {
        this.smallRoomUrl = smallRoomUrl;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
