/*
 * Holds a single icon String, which stays null until setVipIcon is called.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * A user's VIP badge.
 */
public class ChatRoomVip {

    private String vipIcon;

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }
}
