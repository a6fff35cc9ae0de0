/*
 * Holds an IM server address and an account token as two Strings, set and read independently.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Game IM login: server URL and token.
 */
public class GameLoginInfoData {

    private String imUrl;
    /**
     * Stored and returned unchanged, as a plain String.
     */
    private String accountSecToken;

    public String getImUrl() {
        return imUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public String getAccountSecToken() {
        return accountSecToken;
    }

    public void setAccountSecToken(String accountSecToken) {
        this.accountSecToken = accountSecToken;
    }
}
