/*
 * Flat data holder for one user row. It combines identity, profile text, level and badge images,
 * relation flags and two nested objects, a VipEntity and a PersonalDetailChatRoom, whose contents
 * are defined elsewhere. Every member is a private field with a matching getter and setter. There
 * is no logic, validation or derived value, so whatever a caller or deserializer sets is returned
 * as is. Nothing ties the fields to one another, so keeping them consistent is up to whoever fills
 * the object.
 */
package com.eltalin.base.network.entity.mine;

import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.user.PersonalDetailChatRoom;

/** A row of the visitor, follow, fan, friend and intimate lists. */
public class MineUserList {
    /**
     * uid and uidRel are two independent ids, and no code here relates one to the other.
     */
    private String uid;
    private String uidRel;
    private String username;
    private String avatar;
    /**
     * Plain int with no range check, and an unset value reads as 0.
     */
    private int gender;
    private int age;
    private String slogan;
    private String bio;
    /**
     * Kept as text; nothing here parses it into a time value.
     */
    private String lastTime;
    private String levelIcon;
    private String userLevel;
    private String officialIdentifyIcon;
    private String nobleDynamicImage;
    /**
     * Stored as a String, so a caller must parse it before any numeric comparison or sum.
     */
    private String intimateNum;
    /**
     * noticeUp and isFans are ints rather than booleans, and each reads 0 until set.
     */
    private int noticeUp;
    private int isFans;
    /**
     * Null until set, and the getters return the same reference the setter received, with no copy.
     */
    private VipEntity vip;
    private PersonalDetailChatRoom chatRoom;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUidRel() {
        return uidRel;
    }

    public void setUidRel(String uidRel) {
        this.uidRel = uidRel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getOfficialIdentifyIcon() {
        return officialIdentifyIcon;
    }

    public void setOfficialIdentifyIcon(String officialIdentifyIcon) {
        this.officialIdentifyIcon = officialIdentifyIcon;
    }

    public String getNobleDynamicImage() {
        return nobleDynamicImage;
    }

    public void setNobleDynamicImage(String nobleDynamicImage) {
        this.nobleDynamicImage = nobleDynamicImage;
    }

    public String getIntimateNum() {
        return intimateNum;
    }

    public void setIntimateNum(String intimateNum) {
        this.intimateNum = intimateNum;
    }

    public int getNoticeUp() {
        return noticeUp;
    }

    public void setNoticeUp(int noticeUp) {
        this.noticeUp = noticeUp;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public VipEntity getVip() {
        return vip;
    }

    public void setVip(VipEntity vip) {
        this.vip = vip;
    }

    public PersonalDetailChatRoom getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(PersonalDetailChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }
}
