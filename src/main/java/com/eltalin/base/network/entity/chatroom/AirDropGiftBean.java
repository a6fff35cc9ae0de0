/*
 * Plain bean for one air-drop gift, with a getter and a setter for each of its five fields.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One received air-drop gift: name, count, worth, expiry and icon.
 */
public class AirDropGiftBean {

    private String giftName;
    /**
     * The number of copies received; it reads 0 when never set.
     */
    private int rewardNum;
    /**
     * Stored as a double, so sums over several gifts can pick up rounding error.
     */
    private double worth;
    /**
     * Kept as the raw String and never parsed into a date here.
     */
    private String expireTime;
    private String giftIcon;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
}
