/*
 * Pairs a String uid with an int seat id.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One room manager.
 */
public class ManagerInfo {

    private String uid;
    /**
     * Defaults to 0 when unset, which cannot be told apart from seat 0.
     */
    private int seatId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }
}
