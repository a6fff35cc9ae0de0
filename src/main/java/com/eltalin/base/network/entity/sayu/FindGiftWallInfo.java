/*
 * Holds three image address strings for one gift-wall entry: the sender's avatar, the receiver's
 * avatar and the gift icon. Each has a getter and a setter, and there is no other logic.
 */
package com.eltalin.base.network.entity.sayu;

public class FindGiftWallInfo {
    private String sendAvatar;
    private String receiveAvatar;
    private String giftIcon;

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
}
