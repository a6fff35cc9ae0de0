package com.eltalin.base.network.entity.dynamic;

/** Result of a like toggle: status 0 means the post is no longer liked. */
public class DynamicLike {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
