/*
 * Request body pairing a list of related user ids with one status flag that applies to all of them
 * at once.
 */
package com.eltalin.base.network.entity.message;

import java.util.List;

/** Follow (status 1) or unfollow (status 0) the users in uidRels. */
public class FollowUserStatusRequest {
    private List<String> uidRels;
    /**
     * Defaults to 0, the unfollow value, if setStatus is never called.
     */
    private int status;

    public List<String> getUidRels() {
        return uidRels;
    }

    public void setUidRels(List<String> uidRels) {
        this.uidRels = uidRels;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
