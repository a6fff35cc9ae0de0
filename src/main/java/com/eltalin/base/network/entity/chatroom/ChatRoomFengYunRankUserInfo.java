/*
 * Holds one ranked user's avatar, nickname and score as plain mutable fields, each read and
 * written through its own getter and setter with no checks.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One row of the lucky-value rank.
 */
public class ChatRoomFengYunRankUserInfo {

    private String avatar;
    private String nickname;
    /**
     * Score is an int, so it reads as 0 when never set.
     */
    private int score;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
