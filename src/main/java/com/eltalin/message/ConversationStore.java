package com.eltalin.message;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.eltalin.base.AppSession;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import messaging.MessageListener;

/**
 * The app's link to the IM: set up once in the main process, connected as the logged-in user.
 */
public class ConversationStore {
    private static final ConversationStore INSTANCE = new ConversationStore();
    public static final String CHANNEL_ID = "message";
    private static final String CHANNEL_NAME = "消息";
    private static final String OTHER_CONTENT = "[新消息]";

    private Application mApplication;
    private final List<MessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mAppVisible;
    private volatile boolean mNotifyEnabled = true;

    public static ConversationStore getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    /** Connects the logged-in user; with nobody logged in there is nothing to connect. */
    public void connectIm() {
        String uid = AppSession.getUid();
        if (mApplication == null || !AppSession.isLoggedIn() || TextUtils.isEmpty(uid)) {
            return;
        }
        RongIMClient.getInstance().connect(uid, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Hands a sent, received or loaded message to the listeners; a received one that is not from the
     * history goes to a notification while the app is not visible and notifications are on.
     */
    public static void handleMessage(Message message, Context context, boolean history) {
        for (MessageListener listener : INSTANCE.mMessageListeners) {
            listener.onMessage(message, history);
        }
        if (!history && !INSTANCE.mAppVisible && INSTANCE.mNotifyEnabled
                && message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && message.getConversationType() != Conversation.ConversationType.CHATROOM) {
            INSTANCE.notifyMessage(context, message);
        }
    }

    private void notifyMessage(Context context, Message message) {
        if (Build.VERSION.SDK_INT >= 26) {
            messageChannel(context);
        }
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        String text = message.getContent() instanceof TextMessage
                ? ((TextMessage) message.getContent()).getContent() : OTHER_CONTENT;
        NotificationManagerCompat.from(context).notify(message.getMessageId(),
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .setContentTitle(sender != null ? sender.getName() : message.getSenderUserId())
                        .setContentText(text)
                        .setAutoCancel(true)
                        .build());
    }

    /** The app's channel for message notifications, registered with the system. */
    @RequiresApi(api = 26)
    public NotificationChannel messageChannel(Context context) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        return channel;
    }

    public void addMessageListener(MessageListener listener) {
        mMessageListeners.add(listener);
    }

    public void clearMessageListeners() {
        mMessageListeners.clear();
    }

    public void setAppVisible(boolean visible) {
        mAppVisible = visible;
    }

    public void setNotifyEnabled(boolean enabled) {
        mNotifyEnabled = enabled;
    }

    /** Takes the conversation off the list until a newer message arrives in it. */
    public void removeConversation(String targetId, Conversation.ConversationType type) {
        RongIMClient.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean removed) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** Keeps the user's name and portrait for the IM screens. */
    public void updateUserInfo(String userId, String name, Uri portraitUri) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(userId, name, portraitUri));
    }
}
