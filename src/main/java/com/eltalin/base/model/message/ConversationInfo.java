package com.eltalin.base.model.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;

/**
 * The conversation list as last loaded from the IM, newest first, with its unread total and the drafts by session.
 */
public class ConversationInfo {
    private List<Conversation> mConversations = new ArrayList<>();
    private int mUnreadCount;
    private Map<String, String> mDrafts = new HashMap<>();

    public List<Conversation> getConversations() {
        return mConversations;
    }

    public void setConversations(List<Conversation> conversations) {
        mConversations = conversations;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
    }

    public Map<String, String> getDrafts() {
        return mDrafts;
    }

    public void setDrafts(Map<String, String> drafts) {
        mDrafts = drafts;
    }
}
