package com.eltalin.base.network.entity.chatroom;

/**
 * Reward message: the gift to send back.
 */
public class ChatRoomRewardData {

    private int giftId;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
