/*
 * Holds the fields of a request for an SMS code: region code and phone as Strings, and two int
 * codes, smsType and type, each with plain accessors.
 */
package com.eltalin.base.network.entity.login;

/**
 * 获取验证码请求: smsType 1 login or register, 2 reset password.
 */
public class GetSMSCodeRequest {

    private String regionCode;

    private String phone;

    /**
     * Not checked against 1 or 2 here; if it is never set, it stays 0.
     */
    private int smsType;

    private int type;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSmsType() {
        return smsType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
