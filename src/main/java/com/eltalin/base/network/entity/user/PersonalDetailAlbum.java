/*
 * Wraps one picture URL string, which stays null until setPicUrl stores it.
 */
package com.eltalin.base.network.entity.user;

public class PersonalDetailAlbum {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
