/*
 * Holds one user's avatar, nickname, vote count and a start-vote boolean behind plain accessors
 * with no logic.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One user in the vote list.
 */
public class VoteUserInfo {

    private String avatar;
    private String nickName;
    /**
     * An int count with no lower bound enforced here.
     */
    private int voteNum;
    /**
     * Defaults to false; its getter is isStartVoteFlag, following the bean rule for boolean
     * properties.
     */
    private boolean startVoteFlag;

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

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public boolean isStartVoteFlag() {
        return startVoteFlag;
    }

    public void setStartVoteFlag(boolean startVoteFlag) {
        this.startVoteFlag = startVoteFlag;
    }
}
