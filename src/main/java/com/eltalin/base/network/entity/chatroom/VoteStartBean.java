/*
 * Carries a vote state: an int status, one VoteInfo in hostSeat and a list of VoteInfo entries,
 * each pairing a uid with a voteNum. Nothing here sums hostSeat and the list, so any total has to
 * be built by the reader.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.ArrayList;

/**
 * Vote message: status 1 ends voting; the host's count comes apart.
 */
public class VoteStartBean {

    private int status;
    /**
     * Null until set, and the getter returns it unchecked.
     */
    private VoteInfo hostSeat;
    /**
     * The getter and setter pass the same ArrayList reference through, so changes made through
     * either side are shared with this bean.
     */
    private ArrayList<VoteInfo> voteInfos;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VoteInfo getHostSeat() {
        return hostSeat;
    }

    public void setHostSeat(VoteInfo hostSeat) {
        this.hostSeat = hostSeat;
    }

    public ArrayList<VoteInfo> getVoteInfos() {
        return voteInfos;
    }

    public void setVoteInfos(ArrayList<VoteInfo> voteInfos) {
        this.voteInfos = voteInfos;
    }

    /**
     * One user's vote count.
     */
    public static class VoteInfo {

        private String uid;
        private int voteNum;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }
    }
}
