/*
 * Stores three long amounts, two int grades and four icon or title strings. Each sits behind a
 * plain getter and setter with no checks or derived values.
 */
package com.eltalin.base.network.entity.user;

/** Balances and levels of the signed-in user or of a profile. */
public class AccountInfoBean {
    /**
     * The amounts are longs, so values past the int range still fit; when unset they read 0.
     */
    private long balanceU;
    private long balanceD;
    private long cans;
    /**
     * Grades are plain ints with no range check. A grade and its icon string are set separately,
     * so nothing keeps them in step.
     */
    private int charmGrade;
    private int richesGrade;
    private String charmIcon;
    private String richesIcon;
    /**
     * The medal title and icon are independent fields, so either may be null while the other is
     * set.
     */
    private String roomMedalTitle;
    private String roomMedalIcon;

    public long getBalanceU() {
        return balanceU;
    }

    public void setBalanceU(long balanceU) {
        this.balanceU = balanceU;
    }

    public long getBalanceD() {
        return balanceD;
    }

    public void setBalanceD(long balanceD) {
        this.balanceD = balanceD;
    }

    public long getCans() {
        return cans;
    }

    public void setCans(long cans) {
        this.cans = cans;
    }

    public int getCharmGrade() {
        return charmGrade;
    }

    public void setCharmGrade(int charmGrade) {
        this.charmGrade = charmGrade;
    }

    public int getRichesGrade() {
        return richesGrade;
    }

    public void setRichesGrade(int richesGrade) {
        this.richesGrade = richesGrade;
    }

    public String getCharmIcon() {
        return charmIcon;
    }

    public void setCharmIcon(String charmIcon) {
        this.charmIcon = charmIcon;
    }

    public String getRichesIcon() {
        return richesIcon;
    }

    public void setRichesIcon(String richesIcon) {
        this.richesIcon = richesIcon;
    }

    public String getRoomMedalTitle() {
        return roomMedalTitle;
    }

    public void setRoomMedalTitle(String roomMedalTitle) {
        this.roomMedalTitle = roomMedalTitle;
    }

    public String getRoomMedalIcon() {
        return roomMedalIcon;
    }

    public void setRoomMedalIcon(String roomMedalIcon) {
        this.roomMedalIcon = roomMedalIcon;
    }
}
