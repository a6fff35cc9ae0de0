package com.eltalin.base.network.entity.mine;

public class PersonalCenterMenu {

    public static class PersonalCenter {
    }
}
