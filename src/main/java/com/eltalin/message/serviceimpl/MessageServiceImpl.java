package com.eltalin.message.serviceimpl;

import android.app.NotificationChannel;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.IService.message.IMessageService;
import com.eltalin.base.IService.message.data.ComboGiftMessageData;
import com.eltalin.base.model.message.ConversationInfo;
import com.eltalin.message.ConversationStore;

import app.AppGlobals;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import messaging.ChatMessageItem;
import messaging.MessageCallback;
import messaging.MessageListener;

/**
 * One-to-one conversations over the IM: the conversation list with its unread counts and drafts,
 * sends, history and the listeners. Every callback parameter is optional and is skipped when null.
 */
@Route(path = "/message/messageService")
public class MessageServiceImpl implements IMessageService {
    private static final int MAX_CONVERSATIONS = 500;
    private static final String GIFT_CONTENT = "[礼物]";

    private final List<ChatMessageItem> mConversationListeners = new CopyOnWriteArrayList<>();
    private final List<MessageCallback> mSendListeners = new CopyOnWriteArrayList<>();
    /** Per user and conversation: the IM's unread count that the user has already read. */
    private final Map<String, Integer> mReadCounts = new HashMap<>();
    /** Per user and conversation: the newest message id when the user cleared its history. */
    private final Map<String, Integer> mClearedUpTo = new HashMap<>();
    private ConversationInfo mConversationInfo = new ConversationInfo();
    private boolean mLoaded;

    /**
     * Nothing to set up here; initMessage sets up the message module.
     */
    @Override
    public void init(Context context) {

    }

    /** Sets the message module up for this process and connects the logged-in user, if any. */
    @Override
    public void initMessage() {
        ConversationStore.getInstance().init(AppGlobals.application);
        ConversationStore.getInstance().connectIm();
    }

    @Override
    public ConversationInfo getConversationInfo() {
        return mConversationInfo;
    }

    @Override
    public void setConversationListener(ChatMessageItem listener) {
        mConversationListeners.add(listener);
    }

    @Override
    public void removeConversationListener(ChatMessageItem listener) {
        mConversationListeners.remove(listener);
    }

    @Override
    public void setAppVisible(boolean visible) {
        ConversationStore.getInstance().setAppVisible(visible);
    }

    /** Marks every listed conversation read. */
    @Override
    public void clearUnread() {
        for (Conversation conversation : mConversationInfo.getConversations()) {
            String key = key(conversation.getConversationType(), conversation.getTargetId());
            Integer read = mReadCounts.get(key);
            mReadCounts.put(key, (read == null ? 0 : read) + conversation.getUnreadMessageCount());
            conversation.setUnreadMessageCount(0);
        }
        mConversationInfo.setUnreadCount(0);
        notifyConversationChanged();
    }

    /** Loads the conversation list from the IM; unless forced, a list already loaded is kept. */
    @Override
    public void syncConversations(boolean force, MessageCallback callback) {
        if (mLoaded && !force) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        loadConversations(callback);
    }

    /** Told the outcome of every message this service sends. */
    @Override
    public void registerListener(MessageCallback listener) {
        mSendListeners.add(listener);
    }

    /** Clears the history of every conversation and takes them all off the list (the settings' "clear chat history"). */
    @Override
    public void unregisterListener(final MessageCallback listener) {
        clearConversations(true, listener);
    }

    @Override
    public void registerMessageCallback(MessageListener messageListener) {
        ConversationStore.getInstance().addMessageListener(messageListener);
    }

    @RequiresApi(api = 26)
    @Override
    public NotificationChannel getNotificationChannel() {
        return ConversationStore.getInstance().messageChannel(AppGlobals.context);
    }

    /** Sends the text to sessionId; to and messageId go along in the extra. */
    @Override
    public void sendMessage(String sessionId, String content, String to, String messageId) {
        TextMessage message = TextMessage.obtain(content);
        JSONObject extra = new JSONObject();
        extra.put("to", to);
        extra.put("messageId", messageId);
        message.setExtra(extra.toJSONString());
        send(sessionId, message, null);
    }

    /** Loads up to limit newest messages of sessionId and hands them to the message listeners, oldest first. */
    @Override
    public void loadMessages(String sessionId, int limit, final MessageCallback callback) {
        final Integer clearedUpTo = mClearedUpTo.get(key(Conversation.ConversationType.PRIVATE, sessionId));
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, sessionId, -1, limit,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messageList) {
                        for (int i = messageList.size() - 1; i >= 0; i--) {
                            Message message = messageList.get(i);
                            if (clearedUpTo == null || message.getMessageId() > clearedUpTo) {
                                ConversationStore.handleMessage(message, AppGlobals.context, true);
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode.getValue(), errorCode.getMessage());
                        }
                    }
                });
    }

    /** Sends the text as a private message to sessionId (the greeting of SayuReplyDialog). */
    @Override
    public void queryRecentMessages(String sessionId, String anchorMessageId, MessageCallback callback) {
        send(sessionId, TextMessage.obtain(anchorMessageId), callback);
    }

    /** The gift goes as a text whose extra holds giftId and the gift data. */
    @Override
    public void sendGiftMessage(String sessionId, String giftId, ComboGiftMessageData giftData) {
        TextMessage message = TextMessage.obtain(GIFT_CONTENT);
        JSONObject extra = new JSONObject();
        extra.put("giftId", giftId);
        extra.put("giftData", JSON.toJSON(giftData));
        message.setExtra(extra.toJSONString());
        send(sessionId, message, null);
    }

    @Override
    public void sendSystemMessage(String sessionId, String content, String extData) {
        TextMessage message = TextMessage.obtain(content);
        message.setExtra(extData);
        send(sessionId, message, null);
    }

    /** Called on exit from the settings: leaves the IM and forgets this user's list and drafts. */
    @Override
    public void connect() {
        RongIMClient.getInstance().disconnect();
        mConversationInfo = new ConversationInfo();
        mLoaded = false;
        notifyConversationChanged();
    }

    /** Leaves the IM; ConversationStore.connectIm connects again. */
    @Override
    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /** Takes every conversation off the list; their history stays (the settings' "clear conversation list"). */
    @Override
    public void addListener(MessageCallback listener) {
        clearConversations(false, listener);
    }

    /** Drops every listener. */
    @Override
    public void release() {
        mConversationListeners.clear();
        mSendListeners.clear();
        ConversationStore.getInstance().clearMessageListeners();
    }

    @Override
    public int getUnreadCount() {
        return mConversationInfo.getUnreadCount();
    }

    @Override
    public void setNotifyEnabled(boolean z) {
        ConversationStore.getInstance().setNotifyEnabled(z);
    }

    /** An empty draft removes the session's draft. */
    @Override
    public void saveDraft(String sessionId, String draft) {
        if (TextUtils.isEmpty(draft)) {
            mConversationInfo.getDrafts().remove(sessionId);
        } else {
            mConversationInfo.getDrafts().put(sessionId, draft);
        }
        notifyConversationChanged();
    }

    private void send(String targetId, MessageContent content, final MessageCallback callback) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                ConversationStore.handleMessage(message, AppGlobals.context, false);
                for (MessageCallback listener : mSendListeners) {
                    listener.onSuccess();
                }
                loadConversations(null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                for (MessageCallback listener : mSendListeners) {
                    listener.onError(errorCode.getValue(), errorCode.getMessage());
                }
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }

    private void loadConversations(final MessageCallback callback) {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                publish(conversations);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        }, 0, MAX_CONVERSATIONS, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /** Keeps the list with the unread counts less what was read, and tells the conversation listeners. */
    private void publish(List<Conversation> conversations) {
        int total = 0;
        for (Conversation conversation : conversations) {
            String key = key(conversation.getConversationType(), conversation.getTargetId());
            Integer read = mReadCounts.get(key);
            int unread = conversation.getUnreadMessageCount();
            if (read != null && read > unread) {
                // The IM counts again from zero once the conversation was removed from the list.
                mReadCounts.remove(key);
            } else if (read != null) {
                unread -= read;
            }
            conversation.setUnreadMessageCount(unread);
            total += unread;
        }
        mConversationInfo.setConversations(conversations);
        mConversationInfo.setUnreadCount(total);
        mLoaded = true;
        notifyConversationChanged();
    }

    private void clearConversations(final boolean history, final MessageCallback callback) {
        loadConversations(new MessageCallback() {
            @Override
            public void onSuccess() {
                for (Conversation conversation : mConversationInfo.getConversations()) {
                    if (history) {
                        mClearedUpTo.put(key(conversation.getConversationType(), conversation.getTargetId()),
                                conversation.getLatestMessageId());
                    }
                    ConversationStore.getInstance().removeConversation(conversation.getTargetId(),
                            conversation.getConversationType());
                }
                publish(new ArrayList<>());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    private void notifyConversationChanged() {
        for (ChatMessageItem listener : mConversationListeners) {
            listener.onConversationChanged(mConversationInfo);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return RongIMClient.getInstance().getCurrentUserId() + "/" + type + "/" + targetId;
    }
}
