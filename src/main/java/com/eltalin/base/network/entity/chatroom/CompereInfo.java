package com.eltalin.base.network.entity.chatroom;

/**
 * The host shown on a room card.
 */
public class CompereInfo {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
