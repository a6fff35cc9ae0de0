/*
 * Carries a user's name and portrait URL together with a VipEntity. All three are stored and
 * returned exactly as given.
 */
package com.eltalin.base.network.entity.user;

import com.eltalin.base.network.entity.VipEntity;

public class BasicUserInfoResponse {
    private String userName;
    private String portraitUrl;
    /**
     * Null until set, so check it before reading its fields.
     */
    private VipEntity vip;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public VipEntity getVip() {
        return vip;
    }

    public void setVip(VipEntity vip) {
        this.vip = vip;
    }
}
