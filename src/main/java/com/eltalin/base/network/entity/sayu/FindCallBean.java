package com.eltalin.base.network.entity.sayu;

/** A user card of the find list; callType 1 is a video call, any other a voice call. */
public class FindCallBean {
    private String uid;
    private String nickName;
    private int callType;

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

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }
}
