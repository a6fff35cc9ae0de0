/*
 * Holds an avatar, an int selection flag and a seat index behind plain accessors, with no checks
 * on either number.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One red-pack receiver; seatIndex 0 is the host, 999 the guest.
 */
public class SendGiftPerson {

    private String avatar;
    /**
     * An int flag that stays 0 until a setter changes it.
     */
    private int isSelected;
    /**
     * The setter accepts any int; nothing here enforces the 0 and 999 values.
     */
    private int seatIndex;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }
}
