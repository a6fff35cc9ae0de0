/*
 * Holds one entry's profile, two levels and a status int, each behind a getter and setter that
 * store values unchanged.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One anchor to invite to a PK.
 */
public class LiveBroadcast {

    private String avatar;
    private String nickname;
    private int gender;
    private int age;
    /**
     * Named richLevel here, while ChatRoomRankGiftInfo uses riChGrade for its own grade field.
     */
    private int richLevel;
    private int charmLevel;
    /**
     * Raw int code with no constants here; 0 when unset, the same as an explicit 0.
     */
    private int status;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
