/*
 * Carries a red bag's id and a nickname as two Strings with plain accessors.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Red-bag message: the sender and the red bag id.
 */
public class ChatRoomRedBagBean {

    /**
     * A String id, so equals compares it by content, not by number.
     */
    private String redBagId;
    private String nickName;

    public String getRedBagId() {
        return redBagId;
    }

    public void setRedBagId(String redBagId) {
        this.redBagId = redBagId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
