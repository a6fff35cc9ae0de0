/*
 * Flat card record for the make-friends lists. It holds identity and display text, demographic
 * ints, call type and status codes, two room ids, four boolean flags, a list item type and an
 * album of image addresses. Each field has a matching getter and setter, with no validation or
 * derived values. Defaults matter here: a fresh instance reads callType 0, which matches none of
 * the coded call types, and status 0, which is not the offline code -1.
 */
package com.eltalin.base.network.entity.sayu;

import java.util.List;

/** A user card of the make-friends lists. callType 1 video, 2 voice, 3 chat; status -1 offline. */
public class MakeFriendEntity {
    /**
     * uid is a String here, while InvitationVideoEntity and SayuReplyEntity hold their user ids as
     * longs.
     */
    private String uid;
    private String nickName;
    private String avatar;
    private String vipIcon;
    private String slogan;
    private String address;
    private String strUserInfo;
    private String latestTimeDesc;
    /**
     * Stored as display text, with no numeric price kept alongside it.
     */
    private String voiceTariff;
    private int gender;
    private int age;
    private int callType;
    /**
     * status -1 and the separate online flag both describe presence, and the class does not keep
     * the two in step.
     */
    private int status;
    /**
     * Two distinct room ids held as longs, both reading 0 until set.
     */
    private long recommondRoomId;
    private long userInRoomId;
    /**
     * All four flags default to false until their setters run.
     */
    private boolean online;
    private boolean sameCity;
    private boolean realPerson;
    private boolean verified;
    /**
     * A list layout key, but this class does not implement MultiItemEntity as FeedBack does, so
     * any adapter must read it itself.
     */
    private int itemType;
    /**
     * Null until set, and the getter returns the stored list itself, so a caller's changes to it
     * show in this object.
     */
    private List<String> album;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStrUserInfo() {
        return strUserInfo;
    }

    public void setStrUserInfo(String strUserInfo) {
        this.strUserInfo = strUserInfo;
    }

    public String getLatestTimeDesc() {
        return latestTimeDesc;
    }

    public void setLatestTimeDesc(String latestTimeDesc) {
        this.latestTimeDesc = latestTimeDesc;
    }

    public String getVoiceTariff() {
        return voiceTariff;
    }

    public void setVoiceTariff(String voiceTariff) {
        this.voiceTariff = voiceTariff;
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

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRecommondRoomId() {
        return recommondRoomId;
    }

    public void setRecommondRoomId(long recommondRoomId) {
        this.recommondRoomId = recommondRoomId;
    }

    public long getUserInRoomId() {
        return userInRoomId;
    }

    public void setUserInRoomId(long userInRoomId) {
        this.userInRoomId = userInRoomId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isSameCity() {
        return sameCity;
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }

    public boolean isRealPerson() {
        return realPerson;
    }

    public void setRealPerson(boolean realPerson) {
        this.realPerson = realPerson;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<String> getAlbum() {
        return album;
    }

    public void setAlbum(List<String> album) {
        this.album = album;
    }
}
