/*
 * Holds one user's row for a rank list: profile data, badges, a union record and the charm values,
 * as flat mutable fields. ChatRoomUserRankResponse uses this type both for the list entries and
 * for the viewer's own row, so one type serves both places. Getters return the stored references
 * and setters store arguments as given, with no checks.
 */
package com.eltalin.base.network.entity.chatroom;

import com.eltalin.base.network.entity.mine.union.UnionBean;

import java.util.List;

/**
 * One row of the charm/wealth rank.
 */
public class ChatRoomRankUserInfo {

    /**
     * A String id, while ChatRoomRankGiftInfo keeps uid as an int.
     */
    private String uid;
    private String avatar;
    private String nickName;
    private int gender;
    private int age;
    /**
     * Null until set; the ChatRoomVip type is shared with ChatRoomMemberDetailInfo and
     * ChatRoomRankGiftInfo.
     */
    private ChatRoomVip vip;
    private UnionBean society;
    private int userLevel;
    private String headWear;
    private String nobleDynamicImage;
    private List<String> officialIdentifyIconList;
    /**
     * An int grade kept apart from charmNum; nothing here derives one from the other.
     */
    private int charmGrade;
    /**
     * A long, so totals above the int maximum of 2147483647 still fit; defaults to 0.
     */
    private long charmNum;
    /**
     * Int with no named values here; when unset it reads as 0.
     */
    private int onRank;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public ChatRoomVip getVip() {
        return vip;
    }

    public void setVip(ChatRoomVip vip) {
        this.vip = vip;
    }

    public UnionBean getSociety() {
        return society;
    }

    public void setSociety(UnionBean society) {
        this.society = society;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }

    public String getNobleDynamicImage() {
        return nobleDynamicImage;
    }

    public void setNobleDynamicImage(String nobleDynamicImage) {
        this.nobleDynamicImage = nobleDynamicImage;
    }

    public List<String> getOfficialIdentifyIconList() {
        return officialIdentifyIconList;
    }

    public void setOfficialIdentifyIconList(List<String> officialIdentifyIconList) {
        this.officialIdentifyIconList = officialIdentifyIconList;
    }

    public int getCharmGrade() {
        return charmGrade;
    }

    public void setCharmGrade(int charmGrade) {
        this.charmGrade = charmGrade;
    }

    public long getCharmNum() {
        return charmNum;
    }

    public void setCharmNum(long charmNum) {
        this.charmNum = charmNum;
    }

    public int getOnRank() {
        return onRank;
    }

    public void setOnRank(int onRank) {
        this.onRank = onRank;
    }
}
