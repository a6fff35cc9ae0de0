/*
 * Collects the data for one member's card: identity values, profile data, decorations, noble and
 * VIP data, a union record, a follow flag and several grade and type numbers. Every field is
 * private, with a matching getter and setter that store and return values as they are, with no
 * copying or checks. The nested ChatRoomVip and UnionBean objects are held by reference, so a
 * caller that changes a returned object changes this card too. Unset object fields stay null and
 * unset primitives stay 0 or false, so readers must handle both.
 */
package com.eltalin.base.network.entity.chatroom;

import com.eltalin.base.network.entity.mine.union.UnionBean;

import java.util.List;

/**
 * A room member's card.
 */
public class ChatRoomMemberDetailInfo {

    /**
     * Kept as a String here, while ChatRoomRankGiftInfo keeps uid as an int, so comparing the two
     * needs a conversion.
     */
    private String uid;
    /**
     * A long, separate from the String uid; it reads as 0 when absent.
     */
    private long beautifulId;
    /**
     * Boolean flag read through isNobleShineId; false when not set.
     */
    private boolean nobleShineId;
    private String nickName;
    private String avatar;
    /**
     * Gender is a raw int, with no enum or range check in this class.
     */
    private int gender;
    private int age;
    private String headWear;
    private String cardBoxPath;
    private int lightGiftNum;
    private String nobleTitle;
    private String nobleDynamicImage;
    /**
     * The setter stores the caller's list reference, so later edits to that list show through the
     * getter.
     */
    private List<String> officialIdentifyIconList;
    /**
     * Defaults to false, so a card where this flag is never set reads the same as an explicit
     * false.
     */
    private boolean followFlag;
    /**
     * Null until set; calling getVipIcon on it needs a null check first.
     */
    private ChatRoomVip vip;
    /**
     * Held by reference and null until set.
     */
    private UnionBean society;
    private int charmGrade;
    private String guarderAvatar;
    /**
     * Raw int code; ChatRoomQueueListData keeps a field with the same name.
     */
    private int userType;
    private String roleIcon;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getBeautifulId() {
        return beautifulId;
    }

    public void setBeautifulId(long beautifulId) {
        this.beautifulId = beautifulId;
    }

    public boolean isNobleShineId() {
        return nobleShineId;
    }

    public void setNobleShineId(boolean nobleShineId) {
        this.nobleShineId = nobleShineId;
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

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }

    public String getCardBoxPath() {
        return cardBoxPath;
    }

    public void setCardBoxPath(String cardBoxPath) {
        this.cardBoxPath = cardBoxPath;
    }

    public int getLightGiftNum() {
        return lightGiftNum;
    }

    public void setLightGiftNum(int lightGiftNum) {
        this.lightGiftNum = lightGiftNum;
    }

    public String getNobleTitle() {
        return nobleTitle;
    }

    public void setNobleTitle(String nobleTitle) {
        this.nobleTitle = nobleTitle;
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

    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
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

    public int getCharmGrade() {
        return charmGrade;
    }

    public void setCharmGrade(int charmGrade) {
        this.charmGrade = charmGrade;
    }

    public String getGuarderAvatar() {
        return guarderAvatar;
    }

    public void setGuarderAvatar(String guarderAvatar) {
        this.guarderAvatar = guarderAvatar;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRoleIcon() {
        return roleIcon;
    }

    public void setRoleIcon(String roleIcon) {
        this.roleIcon = roleIcon;
    }
}
