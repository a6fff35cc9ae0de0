package com.eltalin.base.network.entity.user;

public class UserProfileList {

    public static class ListDTO {
    }
}
