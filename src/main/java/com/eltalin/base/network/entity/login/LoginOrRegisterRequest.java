/*
 * Collects the fields of one login call: the mobile number and nation code, a password or verify
 * code, and the shumeiDeviceId and geTuiPushId strings. Nothing here enforces that only one of
 * passWord and verifyCode is set, and both default to null.
 */
package com.eltalin.base.network.entity.login;

/**
 * 登录请求: a password (MD5, see PasswordEncryptor) or a verify code.
 */
public class LoginOrRegisterRequest {

    private String mobile;

    /**
     * The setter stores its argument unchanged and hashes nothing, so the caller must pass the
     * hashed form.
     */
    private String passWord;

    /**
     * An int here, whereas GetSMSCodeRequest and PostVerifySMSCodeRequest hold regionCode as a
     * String.
     */
    private int nationCode;

    private String verifyCode;

    private String shumeiDeviceId;

    private String geTuiPushId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getNationCode() {
        return nationCode;
    }

    public void setNationCode(int nationCode) {
        this.nationCode = nationCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getShumeiDeviceId() {
        return shumeiDeviceId;
    }

    public void setShumeiDeviceId(String shumeiDeviceId) {
        this.shumeiDeviceId = shumeiDeviceId;
    }

    public String getGeTuiPushId() {
        return geTuiPushId;
    }

    public void setGeTuiPushId(String geTuiPushId) {
        this.geTuiPushId = geTuiPushId;
    }
}
