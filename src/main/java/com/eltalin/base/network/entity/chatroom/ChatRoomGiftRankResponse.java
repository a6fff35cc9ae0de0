/*
 * Wraps one list of gift-rank rows; the getter returns the stored list itself, so changes through
 * it affect this object.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.List;

/**
 * One page of the gift rank.
 */
public class ChatRoomGiftRankResponse {

    /**
     * Stays null until setVoList is called.
     */
    private List<ChatRoomRankGiftInfo> voList;

    public List<ChatRoomRankGiftInfo> getVoList() {
        return voList;
    }

    public void setVoList(List<ChatRoomRankGiftInfo> voList) {
        this.voList = voList;
    }
}
