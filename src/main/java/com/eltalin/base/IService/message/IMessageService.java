/*
 * ARouter-provided contract for the app's messaging layer: connecting, disconnecting, initialising
 * and releasing it, syncing conversations, loading and sending messages, unread counts, drafts and
 * notification settings. Listeners come in three kinds, each with its own methods. MessageCallback
 * objects use registerListener, unregisterListener and addListener. A ChatMessageItem is set and
 * removed as the conversation listener. A MessageListener is passed to registerMessageCallback.
 */
package com.eltalin.base.IService.message;

import android.app.NotificationChannel;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eltalin.base.IService.message.data.ComboGiftMessageData;
import com.eltalin.base.model.message.ConversationInfo;

import messaging.ChatMessageItem;
import messaging.MessageCallback;
import messaging.MessageListener;

/**
 * 消息服务接口
 */
public interface IMessageService extends IProvider {

    void initMessage();

    ConversationInfo getConversationInfo();

    void setConversationListener(ChatMessageItem listener);

    void removeConversationListener(ChatMessageItem listener);

    void setAppVisible(boolean visible);

    void clearUnread();

    void syncConversations(boolean force, MessageCallback callback);

    void registerListener(MessageCallback listener);

    void unregisterListener(MessageCallback listener);

    void registerMessageCallback(MessageListener messageListener);

    /**
     * NotificationChannel exists only from API level 26, so callers must guard this call on older
     * devices.
     */
    @RequiresApi(api = 26)
    NotificationChannel getNotificationChannel();

    void sendMessage(String sessionId, String content, String to, String messageId);

    void loadMessages(String sessionId, int limit, MessageCallback callback);

    void queryRecentMessages(String sessionId, String anchorMessageId, MessageCallback callback);

    void sendGiftMessage(String sessionId, String giftId, ComboGiftMessageData giftData);

    void sendSystemMessage(String sessionId, String content, String extData);

    public void connect();

    public void disconnect();

    void addListener(MessageCallback listener);

    void release();

    int getUnreadCount();


    public void setNotifyEnabled(boolean z);

    void saveDraft(String sessionId, String draft);
}
