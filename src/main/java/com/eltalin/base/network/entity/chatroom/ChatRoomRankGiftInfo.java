/*
 * Combines one user's profile, badges and grade with the gift tied to that row, as flat mutable
 * fields. ChatRoomGiftRankResponse holds a list of these rows. Accessors store and return values
 * unchanged, including the shared ChatRoomVip object and the icon list reference, so edits made
 * through a getter alter this row.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.List;

/**
 * One row of the gift rank: the user and the gift.
 */
public class ChatRoomRankGiftInfo {

    /**
     * An int here, unlike the String uid in ChatRoomMemberDetailInfo and ChatRoomRankUserInfo; ids
     * beyond int range cannot fit.
     */
    private int uid;
    private String avatar;
    private String nickName;
    private int gender;
    private int age;
    /**
     * The field name sets the accessor names getRiChGrade and setRiChGrade; renaming it changes
     * both.
     */
    private int riChGrade;
    private ChatRoomVip vip;
    private String nobleDynamicImage;
    private List<String> officialIdentifyIconList;
    /**
     * Defaults to 0 when absent; giftName and giftIcon are separate fields and are not derived
     * from this id.
     */
    private int giftId;
    private String giftName;
    private String giftIcon;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public int getRiChGrade() {
        return riChGrade;
    }

    public void setRiChGrade(int riChGrade) {
        this.riChGrade = riChGrade;
    }

    public ChatRoomVip getVip() {
        return vip;
    }

    public void setVip(ChatRoomVip vip) {
        this.vip = vip;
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

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
}
