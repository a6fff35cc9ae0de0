/*
 * Holds one user result: a string uid beside a numeric shineUid, plus profile figures kept as
 * ints. Every field is stored and returned by plain accessors without validation or derived
 * values.
 */
package com.eltalin.base.network.entity.sayu;

public class SearchUser {
    private String uid;
    /**
     * A numeric id kept as a long, separate from the string uid; when unset it reads 0.
     */
    private long shineUid;
    /**
     * An int, not a boolean, so any value given is kept as is and callers compare numbers; when
     * unset it reads 0.
     */
    private int isNobleShineId;
    private String userName;
    private String avatar;
    /**
     * Gender is an int code with no mapping or range check here, and it defaults to 0.
     */
    private int gender;
    private int age;
    private int charmGrade;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getShineUid() {
        return shineUid;
    }

    public void setShineUid(long shineUid) {
        this.shineUid = shineUid;
    }

    public int getIsNobleShineId() {
        return isNobleShineId;
    }

    public void setIsNobleShineId(int isNobleShineId) {
        this.isNobleShineId = isNobleShineId;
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

    public int getCharmGrade() {
        return charmGrade;
    }

    public void setCharmGrade(int charmGrade) {
        this.charmGrade = charmGrade;
    }
}
