/*
 * Holds a user's id, nickname and avatar as three Strings, with plain accessors and no checks.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * The user whose avatar was changed.
 */
public class MagicChangeUserBean {

    /**
     * A String id, matching the uid type in ChatRoomMemberDetailInfo.
     */
    private String uid;
    private String nickName;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
