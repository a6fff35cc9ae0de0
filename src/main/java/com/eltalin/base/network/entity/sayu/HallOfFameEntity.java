/*
 * One hall-of-fame entry holding a user id, a nickname, an avatar and a period string, all plain
 * text with getters and setters.
 */
package com.eltalin.base.network.entity.sayu;

public class HallOfFameEntity {
    private String uid;
    private String nickname;
    private String avatar;
    /**
     * Kept as a string; nothing here parses it as a date or a range.
     */
    private String period;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
