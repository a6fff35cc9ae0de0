package com.eltalin.base.network.entity.chatroom;

public class PkBossSeatResponse {

    public static class Seat {
    }
}
