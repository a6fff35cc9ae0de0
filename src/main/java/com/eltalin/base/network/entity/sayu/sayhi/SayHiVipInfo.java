/*
 * Wraps a single icon URL string, which stays null until setIconUrl stores one.
 */
package com.eltalin.base.network.entity.sayu.sayhi;

public class SayHiVipInfo {
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
