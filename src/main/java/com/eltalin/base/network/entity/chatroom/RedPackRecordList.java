/*
 * Holds a nickname, a creation time kept as an unparsed string and an integer money amount. Each
 * sits behind a getter and setter with no checks.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One red-pack record.
 */
public class RedPackRecordList {

    private String nickname;
    private String create_time;
    private int money;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
