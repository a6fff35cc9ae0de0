/*
 * Pairs a seat id with an emoji path, a uid and a ChatRoomMsgBean, all plain fields with getters
 * and setters. seatId defaults to 0 here, unlike ChatRoomSeatInfo's -1, and toString leaves the
 * message bean out.
 */
package com.eltalin.base.network.entity.chatroom;

import app.chatroom.ChatRoomMsgBean;

public class ChatRoomEmoijSeatData {
    private int seatId;
    private String emoijPath;
    private String uid;
    private ChatRoomMsgBean mChatRoomMsgBean;
    public ChatRoomMsgBean getChatRoomMsgBean() {
        return mChatRoomMsgBean;
    }

    public void setChatRoomMsgBean(ChatRoomMsgBean mChatRoomMsgBean) {
        this.mChatRoomMsgBean = mChatRoomMsgBean;
    }
    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public String getEmoijPath() {
        return emoijPath;
    }

    public void setEmoijPath(String emoijPath) {
        this.emoijPath = emoijPath;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "ChatRoomEmoijSeatData{" +
                "seatId=" + seatId +
                ", emoijPath='" + emoijPath + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
