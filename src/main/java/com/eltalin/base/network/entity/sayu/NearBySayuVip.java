/*
 * Holds one VIP icon address string, with a getter and a setter.
 */
package com.eltalin.base.network.entity.sayu;

public class NearBySayuVip {
    private String vipIcon;

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }
}
