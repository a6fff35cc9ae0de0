// Stand-in for the RongCloud IM library: one conversation as a user sees it (its target and latest message).
package io.rong.imlib.model;

public class Conversation {
    private ConversationType mConversationType;
    private String mTargetId;
    private String mConversationTitle;
    private String mSenderUserId;
    private MessageContent mLatestMessage;
    private int mLatestMessageId;
    private long mSentTime;
    private long mReceivedTime;
    private int mUnreadMessageCount;
    private String mObjectName;
    private boolean mTop;

    public static Conversation obtain(ConversationType conversationType, String targetId, String title) {
        Conversation conversation = new Conversation();
        conversation.mConversationType = conversationType;
        conversation.mTargetId = targetId;
        conversation.mConversationTitle = title;
        return conversation;
    }

    public ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    public String getConversationTitle() {
        return mConversationTitle;
    }

    /** The sender of the latest message. */
    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        mSenderUserId = senderUserId;
    }

    public MessageContent getLatestMessage() {
        return mLatestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        mLatestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return mLatestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        mLatestMessageId = latestMessageId;
    }

    public long getSentTime() {
        return mSentTime;
    }

    public void setSentTime(long sentTime) {
        mSentTime = sentTime;
    }

    public long getReceivedTime() {
        return mReceivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        mReceivedTime = receivedTime;
    }

    public int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        mUnreadMessageCount = unreadMessageCount;
    }

    /** The message type name of the latest message. */
    public void setObjectName(String objectName) {
        // This stub stores the name but has no getObjectName to read it back, unlike RongCloud's
        // Conversation.
        mObjectName = objectName;
    }

    public boolean isTop() {
        return mTop;
    }

    public void setTop(boolean top) {
        mTop = top;
    }

    /**
     * This stub has only PRIVATE, GROUP and CHATROOM and no int values, while RongCloud's
     * ConversationType has more types, such as DISCUSSION and SYSTEM, each with a value.
     */
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }
}
