package com.eltalin.base.network.entity.chatroom;

/**
 * Seat mic/lock message: the seat and the new status.
 */
public class ChatRoomSpeakInfo {

    private int seatId;
    private boolean status;

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
