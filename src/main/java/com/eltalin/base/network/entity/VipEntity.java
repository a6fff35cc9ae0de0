/*
 * Bean for a user's VIP state: the isVip value as an int, an icon, a member tip text and the black
 * flag, each with a getter and a setter.
 */
package com.eltalin.base.network.entity;

import java.io.Serializable;

/** VIP state of a user: isVip above 0 means a member; black marks the black-gold tier. */
public class VipEntity implements Serializable {
    /**
     * This is an int, not a boolean, so test membership with getIsVip() > 0; for example, 0 is not
     * a member, while 1 or 2 both count.
     */
    private int isVip;
    private String vipIcon;
    private String vipMemberTip;
    private boolean black;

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

    public String getVipMemberTip() {
        return vipMemberTip;
    }

    public void setVipMemberTip(String vipMemberTip) {
        this.vipMemberTip = vipMemberTip;
    }

    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }
}
