/*
 * Carries the login reply: a token, the uid and nickName as Strings, an event String and a nested
 * UserInfo holding the profile. UserInfo keeps uid as a Long and gender as an Integer, so either
 * can be null, while its boolean and int fields default to false and 0. The outer uid is a String
 * and the inner one a Long, so comparing them needs a conversion.
 */
package com.eltalin.base.network.entity.login;

/**
 * 登录结果: the session token, the user, and event "register" when the login made a new account.
 */
public class UserLoginInfo {

    private String token;

    private String uid;

    private String nickName;

    /**
     * Null until set, so test it as "register".equals(getEvent()) to avoid a NullPointerException.
     */
    private String event;

    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The user's profile as the login reply gives it; gender 1 male, 2 female.
     */
    public static class UserInfo {

        /**
         * A Long, so unboxing a null uid into a long throws NullPointerException.
         */
        private Long uid;

        private String userName;

        private String avatar;

        /**
         * An Integer, so it can be null as well as 1 or 2; unbox it only after a null check.
         */
        private Integer gender;

        private String accid;

        private boolean sayu;

        private boolean superAdmin;

        /**
         * An int defaulting to 0; its range is not checked here.
         */
        private int completion;

        public Long getUid() {
            return uid;
        }

        public void setUid(Long uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public boolean isSayu() {
            return sayu;
        }

        public void setSayu(boolean sayu) {
            this.sayu = sayu;
        }

        public boolean isSuperAdmin() {
            return superAdmin;
        }

        public void setSuperAdmin(boolean superAdmin) {
            this.superAdmin = superAdmin;
        }

        public int getCompletion() {
            return completion;
        }

        public void setCompletion(int completion) {
            this.completion = completion;
        }
    }

}
