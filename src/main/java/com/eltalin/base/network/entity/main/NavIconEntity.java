package com.eltalin.base.network.entity.main;

/** Bottom-tab icon pack; sourceUrl is the package to download. */
public class NavIconEntity {
    public Icon icons;

    public static class Icon {
        public String sourceUrl;
    }
}
