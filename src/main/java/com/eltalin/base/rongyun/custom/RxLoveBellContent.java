/*
 * Holds the matched user's uid, name, avatar, gender and age. Being Serializable lets the whole
 * object be passed as one value.
 */
package com.eltalin.base.rongyun.custom;

import java.io.Serializable;

/** The user a love bell matched; passed to the match screen as a route parameter. */
public class RxLoveBellContent implements Serializable {
    /**
     * A long uid that reads 0 until set.
     */
    private long receiverUid;
    private String nickName;
    private String avatar;
    /**
     * Gender is a String here, unlike the int gender in SearchUser and ChatRoomMemberOnlineInfo,
     * so compare it as text.
     */
    private String gender;
    private int age;

    public long getReceiverUid() {
        return receiverUid;
    }

    public void setReceiverUid(long receiverUid) {
        this.receiverUid = receiverUid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
