package com.eltalin.base.network.entity.user;

public class BigLabelShellEntry {

    public static class BigLabelEntry {
    }
}
