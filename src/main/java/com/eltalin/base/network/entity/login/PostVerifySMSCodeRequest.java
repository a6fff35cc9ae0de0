/*
 * Repeats GetSMSCodeRequest's phone, regionCode and smsType and adds verifyCode, all behind plain
 * accessors with no checks.
 */
package com.eltalin.base.network.entity.login;

/**
 * 校验验证码请求.
 */
public class PostVerifySMSCodeRequest {

    private String phone;

    private String regionCode;

    private int smsType;

    /**
     * Held as a String, so leading zeros in a code survive.
     */
    private String verifyCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getSmsType() {
        return smsType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
