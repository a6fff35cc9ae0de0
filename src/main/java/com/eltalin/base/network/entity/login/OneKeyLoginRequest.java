/*
 * Holds four Strings, token, authcode, processId and shumeiDeviceId, behind plain accessors.
 * Nothing is validated, so a value that is never set stays null.
 */
package com.eltalin.base.network.entity.login;

/**
 * 一键登录请求: the carrier's token and auth code.
 */
public class OneKeyLoginRequest {

    private String token;

    private String authcode;

    private String processId;

    /**
     * Also present in LoginOrRegisterRequest, so both login requests carry this value.
     */
    private String shumeiDeviceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getShumeiDeviceId() {
        return shumeiDeviceId;
    }

    public void setShumeiDeviceId(String shumeiDeviceId) {
        this.shumeiDeviceId = shumeiDeviceId;
    }
}
