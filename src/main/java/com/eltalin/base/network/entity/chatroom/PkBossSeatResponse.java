/*
 * The outer class holds no fields. Only its nested Seat type carries data: a single avatar string
 * with a getter and setter.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * PK boss seats.
 */
public class PkBossSeatResponse {

    /**
     * One PK seat.
     */
    public static class Seat {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
