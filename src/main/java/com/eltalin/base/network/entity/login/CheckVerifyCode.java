package com.eltalin.base.network.entity.login;

/**
 * 校验验证码结果: the cookie that authorizes the password change.
 */
public class CheckVerifyCode {

    private String cookie;

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
