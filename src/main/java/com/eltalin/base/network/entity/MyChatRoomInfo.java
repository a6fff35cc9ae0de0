package com.eltalin.base.network.entity;

public class MyChatRoomInfo {

    public static class MyRoomBean {
    }
}
