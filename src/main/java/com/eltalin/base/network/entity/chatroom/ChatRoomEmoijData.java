package com.eltalin.base.network.entity.chatroom;

/**
 * Seat emoji message: the emoji text and a game result (dice, ...).
 */
public class ChatRoomEmoijData {

    private String text;
    private int gameResult;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getGameResult() {
        return gameResult;
    }

    public void setGameResult(int gameResult) {
        this.gameResult = gameResult;
    }
}
