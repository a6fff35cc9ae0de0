package com.eltalin.base.network.entity.user;

public class SmallLabelShellEntry {

    public static class SmallLabelEntry {
    }
}
