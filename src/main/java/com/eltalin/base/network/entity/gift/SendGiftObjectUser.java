/*
 * Holds a user's uid, name and avatar as Strings behind plain accessors, all null until set.
 */
package com.eltalin.base.network.entity.gift;

/**
 * The user a gift goes to.
 */
public class SendGiftObjectUser {

    /**
     * Text, not a number, unlike the Long uid in UserLoginInfo.UserInfo.
     */
    private String uid;
    private String userName;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
