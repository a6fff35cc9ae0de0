/*
 * Groups two sets of strings: the song's name, singer and poster, and the orderer's id, name and
 * icon. Every field is a String with a plain getter and setter, and each defaults to null.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One song in the KTV queue and who ordered it.
 */
public class SongInfo {

    private String name;
    private String singer;
    private String poster;
    /**
     * The orderer's id is text here, unlike the int userId in DynamicDetailBean, so compare ids as
     * strings.
     */
    private String userId;
    private String userName;
    private String userIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
