// Stand-in for the RongCloud IM library: one message of a conversation.
package io.rong.imlib.model;

/**
 * A message as one user sees it: SEND when that user sent it, RECEIVE otherwise.
 */
public class Message {
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private MessageContent mContent;
    private String mSenderUserId;
    private int mMessageId;
    private long mSentTime;
    private long mReceivedTime;
    private MessageDirection mMessageDirection = MessageDirection.SEND;
    private String mExtra;

    public static Message obtain(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        Message message = new Message();
        message.mTargetId = targetId;
        message.mConversationType = conversationType;
        message.mContent = content;
        return message;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        mSenderUserId = senderUserId;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        mMessageId = messageId;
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

    public MessageDirection getMessageDirection() {
        return mMessageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        mMessageDirection = messageDirection;
    }

    /** Local data kept with the message on this device. */
    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }

    /**
     * Neither direction carries an int value in this stub, while RongCloud's MessageDirection
     * gives each one through getValue.
     */
    public enum MessageDirection {
        SEND, RECEIVE
    }
}
