/*
 * Holds the basic profile part as plain fields: ids, two name strings and two avatar strings each
 * with a review status, personal figures, location text and noble badge data. It implements
 * Serializable so it can travel inside PersonalDetail, and the list object stored in it must
 * itself be serializable for that to succeed. Every getter returns exactly what its setter stored,
 * with no fallback between pairs such as userName and currentNickName.
 */
package com.eltalin.base.network.entity.user;

import java.io.Serializable;
import java.util.List;

/** The basic part of a profile; status 1 means the avatar or name is under review. */
public class PersonalDetailBasic implements Serializable {
    /**
     * A string id, distinct from the numeric goodId below; when unset it is null.
     */
    private String userId;
    /**
     * A long id that reads 0 until set.
     */
    private long goodId;
    /**
     * Two name fields kept side by side, and nothing here picks one, so callers decide which to
     * show, for instance while userNameStatus is 1.
     */
    private String userName;
    private String currentNickName;
    /**
     * Likewise two avatar strings, portraitUrl and currentAvatar, each set on its own, with
     * portraitStatus holding the review state.
     */
    private String portraitUrl;
    private String currentAvatar;
    /**
     * Status codes are ints. Only 1 has a stated meaning, and an unset status reads 0.
     */
    private int portraitStatus;
    private int userNameStatus;
    /**
     * Gender and age are ints with no range check.
     */
    private int gender;
    private int age;
    /**
     * completion is an int stored as given, with no bounds enforced.
     */
    private int completion;
    private String slogan;
    /**
     * address and province are separate strings, and neither is derived from the other.
     */
    private String address;
    private String province;
    /**
     * A ready-made string rather than a number, so no time arithmetic happens here.
     */
    private String latestTimeDesc;
    private String wearName;
    /**
     * Primitive flags read false until set.
     */
    private boolean realPerson;
    /**
     * Here nobleShineId is a boolean, while SearchUser keeps isNobleShineId as an int.
     */
    private boolean nobleShineId;
    private String nobleIcon;
    /**
     * The static and dynamic noble icons are separate strings, and either may be null on its own.
     */
    private String dynamicNobleIcon;
    private String nobleTitle;
    /**
     * A String, not a number type, so any arithmetic on it needs parsing first.
     */
    private String noblePrivilegeNum;
    /**
     * A list of icon strings held by reference. It is null until set, so check it before
     * iterating.
     */
    private List<String> officialIdentifyIconList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCurrentNickName() {
        return currentNickName;
    }

    public void setCurrentNickName(String currentNickName) {
        this.currentNickName = currentNickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getCurrentAvatar() {
        return currentAvatar;
    }

    public void setCurrentAvatar(String currentAvatar) {
        this.currentAvatar = currentAvatar;
    }

    public int getPortraitStatus() {
        return portraitStatus;
    }

    public void setPortraitStatus(int portraitStatus) {
        this.portraitStatus = portraitStatus;
    }

    public int getUserNameStatus() {
        return userNameStatus;
    }

    public void setUserNameStatus(int userNameStatus) {
        this.userNameStatus = userNameStatus;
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

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLatestTimeDesc() {
        return latestTimeDesc;
    }

    public void setLatestTimeDesc(String latestTimeDesc) {
        this.latestTimeDesc = latestTimeDesc;
    }

    public String getWearName() {
        return wearName;
    }

    public void setWearName(String wearName) {
        this.wearName = wearName;
    }

    public boolean isRealPerson() {
        return realPerson;
    }

    public void setRealPerson(boolean realPerson) {
        this.realPerson = realPerson;
    }

    public boolean isNobleShineId() {
        return nobleShineId;
    }

    public void setNobleShineId(boolean nobleShineId) {
        this.nobleShineId = nobleShineId;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public void setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
    }

    public String getDynamicNobleIcon() {
        return dynamicNobleIcon;
    }

    public void setDynamicNobleIcon(String dynamicNobleIcon) {
        this.dynamicNobleIcon = dynamicNobleIcon;
    }

    public String getNobleTitle() {
        return nobleTitle;
    }

    public void setNobleTitle(String nobleTitle) {
        this.nobleTitle = nobleTitle;
    }

    public String getNoblePrivilegeNum() {
        return noblePrivilegeNum;
    }

    public void setNoblePrivilegeNum(String noblePrivilegeNum) {
        this.noblePrivilegeNum = noblePrivilegeNum;
    }

    public List<String> getOfficialIdentifyIconList() {
        return officialIdentifyIconList;
    }

    public void setOfficialIdentifyIconList(List<String> officialIdentifyIconList) {
        this.officialIdentifyIconList = officialIdentifyIconList;
    }
}
