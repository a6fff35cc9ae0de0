package com.eltalin.base.network.entity.chatroom;

public class FirstRechargeInfo {

    public static class Reward {
    }
}
