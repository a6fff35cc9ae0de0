package com.eltalin.base.network.entity.chatroom;

public class VoteStartBean {

    public static class VoteInfo {
    }
}
