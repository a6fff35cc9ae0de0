/*
 * Holds six int counters for a profile's relations and is serializable for embedding in
 * PersonalDetail. Every counter reads 0 until set, and none is derived from another.
 */
package com.eltalin.base.network.entity.user;

import java.io.Serializable;

public class PersonalDetailRelation implements Serializable {
    private int friendsNum;
    private int followsNum;
    private int fansNum;
    private int visitorNum;
    /**
     * The increase counts are stored apart from the totals. For example, fansNum 120 and
     * increasedFansNum 5 are two independent values, and nothing here relates or checks one
     * against the other.
     */
    private int increasedFansNum;
    private int increasedVisitorNum;

    public int getFriendsNum() {
        return friendsNum;
    }

    public void setFriendsNum(int friendsNum) {
        this.friendsNum = friendsNum;
    }

    public int getFollowsNum() {
        return followsNum;
    }

    public void setFollowsNum(int followsNum) {
        this.followsNum = followsNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(int visitorNum) {
        this.visitorNum = visitorNum;
    }

    public int getIncreasedFansNum() {
        return increasedFansNum;
    }

    public void setIncreasedFansNum(int increasedFansNum) {
        this.increasedFansNum = increasedFansNum;
    }

    public int getIncreasedVisitorNum() {
        return increasedVisitorNum;
    }

    public void setIncreasedVisitorNum(int increasedVisitorNum) {
        this.increasedVisitorNum = increasedVisitorNum;
    }
}
