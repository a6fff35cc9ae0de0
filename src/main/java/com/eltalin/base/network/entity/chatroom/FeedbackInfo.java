/*
 * Pairs an int reason id with its display text, both mutable through plain accessors.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One feedback reason to tick.
 */
public class FeedbackInfo {

    /**
     * Defaults to 0 if never set; no uniqueness is enforced.
     */
    private int feedbackId;
    private String feedbackContent;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }
}
