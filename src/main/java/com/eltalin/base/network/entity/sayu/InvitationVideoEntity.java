/*
 * Serializable card data for a video-call invitation. It holds the invitee's id, name, avatar,
 * preview video, tariff text, tips, gender and age, with getters and setters only.
 */
package com.eltalin.base.network.entity.sayu;

import java.io.Serializable;

/** A video-call invitation card; uid 0 means there is nobody to invite. */
public class InvitationVideoEntity implements Serializable {
    /**
     * A long rather than a string, so a default-constructed card reads 0, the nobody-to-invite
     * value.
     */
    private long uid;
    private String nickName;
    private String avatar;
    private String videoUrl;
    /**
     * Text, not a number; nothing here computes a price from it.
     */
    private String voiceTariff;
    private String cardTips;
    /**
     * Plain ints with no range check, and each reads 0 until set.
     */
    private int gender;
    private int age;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceTariff() {
        return voiceTariff;
    }

    public void setVoiceTariff(String voiceTariff) {
        this.voiceTariff = voiceTariff;
    }

    public String getCardTips() {
        return cardTips;
    }

    public void setCardTips(String cardTips) {
        this.cardTips = cardTips;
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
}
