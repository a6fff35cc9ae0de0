/*
 * Stores a guard's numeric uid, portrait URL and a long count. It is serializable for embedding in
 * PersonalDetail.
 */
package com.eltalin.base.network.entity.user;

import java.io.Serializable;

/** The user's guard; a guardUid of 0 means nobody guards the user. */
public class PersonalGuard implements Serializable {
    /**
     * A primitive long, so an unset uid reads 0 and therefore counts as no guard.
     */
    private long guardUid;
    private String portraitUrl;
    /**
     * Stored as given and set independently of guardUid.
     */
    private long guardNum;

    public long getGuardUid() {
        return guardUid;
    }

    public void setGuardUid(long guardUid) {
        this.guardUid = guardUid;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public long getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(long guardNum) {
        this.guardNum = guardNum;
    }
}
