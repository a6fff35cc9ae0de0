/*
 * Pairs a contributor's avatar and nickname with a contribution count, all held in mutable fields
 * behind plain accessors.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One contributor of an in-room PK.
 */
public class ChatRoomInnerPkRankContributor {

    private String avatar;
    private String nickName;
    /**
     * An int, so counts above 2147483647 cannot be stored; defaults to 0 when unset.
     */
    private int contributionNum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getContributionNum() {
        return contributionNum;
    }

    public void setContributionNum(int contributionNum) {
        this.contributionNum = contributionNum;
    }
}
