package com.eltalin.base.network.entity.chatroom;

/**
 * Room-collect notice; tips is the text shown.
 */
public class ChatRoomCollectRoomBean {

    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
