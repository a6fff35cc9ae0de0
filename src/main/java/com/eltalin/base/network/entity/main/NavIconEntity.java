package com.eltalin.base.network.entity.main;

public class NavIconEntity {

    public static class Icon {
    }
}
