/*
 * Holds one online member's identity, profile figures, role code, seat and VIP data, all through
 * plain accessors. The nested VipBean groups an int VIP value with its icon. Role and seat are
 * ints whose meaning comes from the class comment, and nothing here checks them.
 */
package com.eltalin.base.rxbus.chatroom;

/** A member of a chat room's online list. userType 1 owner, 2 manager, 3 host; seatId below 0 when not seated. */
public class ChatRoomMemberOnlineInfo {
    private String uid;
    private String nickName;
    private String avatar;
    private int gender;
    private int age;
    /**
     * level is a String, not an int grade, so ordering comparisons need parsing first.
     */
    private String level;
    private String slogan;
    /**
     * An unset userType reads 0, which is none of the listed roles.
     */
    private int userType;
    /**
     * An unset seatId reads 0, which is not below 0, so a member whose seat was never set looks
     * seated.
     */
    private int seatId;
    private String nobleDynamicImage;
    /**
     * Null until set, so read isVip only after a null check.
     */
    private VipBean vip;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public String getNobleDynamicImage() {
        return nobleDynamicImage;
    }

    public void setNobleDynamicImage(String nobleDynamicImage) {
        this.nobleDynamicImage = nobleDynamicImage;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public static class VipBean {
        /**
         * An int, not a boolean, so test it against a number; when unset it reads 0.
         */
        private int isVip;
        private String vipIcon;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getVipIcon() {
            return vipIcon;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }
    }
}
