/*
 * Holds a queued user's display profile and type as plain mutable fields, behind accessors that
 * check nothing.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One user waiting in the mic queue.
 */
public class ChatRoomQueueListData {

    private String avatar;
    private String nickName;
    /**
     * Raw int; an absent value reads as 0, the same as an explicit 0.
     */
    private int gender;
    /**
     * Age is stored as given, so negative values are not rejected.
     */
    private int age;
    /**
     * Int code with no named constants here; ChatRoomMemberDetailInfo keeps a field of the same
     * name.
     */
    private int userType;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
