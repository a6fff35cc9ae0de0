/*
 * Carries a user's avatar and nickname with a game count; every setter stores its argument
 * unchanged, so nulls and negative numbers pass through.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One row of the game winnings list.
 */
public class ChatRoomGameBank {

    private String avatar;
    private String nickName;
    /**
     * Defaults to 0 if never set; no range is enforced.
     */
    private int gameNum;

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

    public int getGameNum() {
        return gameNum;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }
}
