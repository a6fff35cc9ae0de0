// Stand-in for the RongCloud IM library: a small in-memory IM shared by every user of this process (no cloud, no push).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every sent message in one log in memory. Each user sees it in their own conversation: a
 * private message sent by A to B is in A's conversation with B (SEND) and in B's conversation with
 * A (RECEIVE); group and chat-room messages are in the one conversation of that group or room.
 * The connected user is the sender and the reader. Callbacks run at once on the calling thread.
 * Chat rooms are open to everyone, so joining and quitting always succeed; sent images keep their
 * local address as the remote one, as there is no upload server.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Message> mLog = new ArrayList<>();
    /** Per user and conversation: the newest message id when the user removed it from the list. */
    private final Map<String, Integer> mRemovedUpTo = new HashMap<>();
    private String mCurrentUserId = "";

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** No token server here: the token is taken as the id of the user who connects. */
    public void connect(String token, ConnectCallback callback) {
        synchronized (this) {
            mCurrentUserId = token;
        }
        callback.onSuccess(token);
    }

    public synchronized void disconnect() {
        mCurrentUserId = "";
    }

    public synchronized String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        callback.onSuccess();
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        callback.onSuccess();
    }

    /** No push notifications are sent here, so the status is only handed back. */
    public void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId,
            Conversation.ConversationNotificationStatus notificationStatus,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        callback.onSuccess(notificationStatus);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** Stores the message as sent by the connected user. */
    public void sendMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMessageCallback callback) {
        store(message);
        callback.onAttached(message);
        callback.onSuccess(message);
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
            String pushContent, String pushData, SendImageMessageCallback callback) {
        if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null) {
            ((ImageMessage) content).setRemoteUri(((ImageMessage) content).getLocalUri());
        }
        Message message = Message.obtain(targetId, type, content);
        store(message);
        callback.onAttached(message);
        callback.onProgress(message, 100);
        callback.onSuccess(message);
    }

    private synchronized void store(Message message) {
        long now = System.currentTimeMillis();
        message.setSenderUserId(mCurrentUserId);
        message.setMessageId(mLog.size() + 1);
        message.setSentTime(now);
        message.setReceivedTime(now);
        message.setMessageDirection(Message.MessageDirection.SEND);
        mLog.add(message);
    }

    /**
     * The connected user's messages with the target, newest first: those older than oldestMessageId
     * (all when it is 0 or less), at most count.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
            int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            for (int i = mLog.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = mLog.get(i);
                if (message.getConversationType() == type && targetId.equals(targetOf(message))
                        && (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId)) {
                    result.add(asSeen(message));
                }
            }
        }
        callback.onSuccess(result);
    }

    /**
     * The connected user's conversations of the given types, newest first: those whose latest
     * message was sent before timestamp (all when it is 0), at most count.
     */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
            Conversation.ConversationType... types) {
        Map<String, Conversation> conversations = new LinkedHashMap<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (int i = mLog.size() - 1; i >= 0; i--) {
                Message message = mLog.get(i);
                String targetId = targetOf(message);
                if (targetId == null || !wanted.contains(message.getConversationType())) {
                    continue;
                }
                String key = key(message.getConversationType(), targetId);
                Integer removedUpTo = mRemovedUpTo.get(key);
                if (removedUpTo != null && message.getMessageId() <= removedUpTo) {
                    continue;
                }
                Conversation conversation = conversations.get(key);
                if (conversation == null) {
                    conversation = Conversation.obtain(message.getConversationType(), targetId, "");
                    conversation.setSenderUserId(message.getSenderUserId());
                    conversation.setLatestMessage(message.getContent());
                    conversation.setLatestMessageId(message.getMessageId());
                    conversation.setSentTime(message.getSentTime());
                    conversation.setReceivedTime(message.getReceivedTime());
                    conversations.put(key, conversation);
                }
                if (!mCurrentUserId.equals(message.getSenderUserId())) {
                    conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
                }
            }
        }
        List<Conversation> page = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (page.size() < count && (timestamp <= 0 || conversation.getSentTime() < timestamp)) {
                page.add(conversation);
            }
        }
        callback.onSuccess(page);
    }

    /** Takes the conversation off the connected user's list until a newer message arrives in it. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            mRemovedUpTo.put(key(type, targetId), mLog.size());
        }
        callback.onSuccess(true);
    }

    /** The conversation target of the message for the connected user; null if it is not theirs. */
    private String targetOf(Message message) {
        if (message.getConversationType() != Conversation.ConversationType.PRIVATE) {
            return message.getTargetId();
        }
        if (mCurrentUserId.equals(message.getSenderUserId())) {
            return message.getTargetId();
        }
        return mCurrentUserId.equals(message.getTargetId()) ? message.getSenderUserId() : null;
    }

    private String key(Conversation.ConversationType type, String targetId) {
        return mCurrentUserId + "/" + type + "/" + targetId;
    }

    /** A copy of the stored message as the connected user sees it. */
    private Message asSeen(Message stored) {
        Message message = Message.obtain(stored.getTargetId(), stored.getConversationType(), stored.getContent());
        message.setSenderUserId(stored.getSenderUserId());
        message.setMessageId(stored.getMessageId());
        message.setSentTime(stored.getSentTime());
        message.setReceivedTime(stored.getReceivedTime());
        message.setExtra(stored.getExtra());
        message.setMessageDirection(mCurrentUserId.equals(stored.getSenderUserId())
                ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return message;
    }

    /** The answer to a request that returns a value. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** The answer to a request that returns nothing. */
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** The answer to connect: the connected user's id. */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Progress and result of an image send. */
    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public enum ErrorCode {
        KICKED_FROM_CHATROOM(1, "kicked out of the chat room");

        private final int mValue;
        private final String mMessage;

        ErrorCode(int value, String message) {
            mValue = value;
            mMessage = message;
        }

        public int getValue() {
            return mValue;
        }

        public String getMessage() {
            return mMessage;
        }
    }
}
