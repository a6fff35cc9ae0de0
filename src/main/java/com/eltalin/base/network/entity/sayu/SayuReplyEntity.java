package com.eltalin.base.network.entity.sayu;

public class SayuReplyEntity {

    public static class SayuReplyContent {
    }
}
