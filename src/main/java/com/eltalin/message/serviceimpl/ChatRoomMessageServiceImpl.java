/*
 * Routes chat-room operations from the app's message service interface onto the RongIMClient
 * singleton and relays each asynchronous outcome to an optional caller callback, which is
 * null-checked every time. The join, quit and history methods map directly onto library calls, and
 * the history method hands fetched messages to ConversationStore on a background runner. The send
 * methods wrap a payload (text, image, notice content, mounts or combo-gift content) in a CHATROOM
 * message. Text, image and both notice-content sends rebuild a ChatRoomMessageData from the sent
 * message and post it to ChatRoomMessageProcessor's bus before reporting success, while mounts and
 * combo-gift sends only report to the callback. The class keeps no fields, so calls share no
 * state.
 */
package com.eltalin.message.serviceimpl;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.eltalin.base.IService.message.IChatRoomMessageService;
import com.eltalin.base.IService.message.data.ComboGiftMessageData;
import com.eltalin.base.network.entity.chatroom.ChatRoomChatMessage;
import com.eltalin.base.network.entity.chatroom.ChatRoomEmoijData;
import com.eltalin.base.network.entity.chatroom.MountsInfo;
import com.eltalin.base.network.entity.message.EmojiResponse;
import com.eltalin.message.ConversationStore;
import com.eltalin.message.custom.ChatRoomNoticeMessageContent;
import com.eltalin.message.custom.RXChatRoomMountsContent;
import com.eltalin.message.custom.RXComboGiftContent;

import chatroom.ChatRoomMessageProcessor;
import app.chatroom.ChatRoomMessageData;

import util.AppContextHolder;
import util.AsyncRunner;
import util.JsonUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

import messaging.MessageCallback;

/**
 * ARouter registers this implementation under this path so it can be looked up through the router.
 */
@Route(path = "/message/chatRoomMessageService")
public class ChatRoomMessageServiceImpl implements IChatRoomMessageService {

    /**
     * Does nothing; the class has no state to prepare.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void kickMember(String s, int count, final IChatRoomMessageService.ChatRoomMessageCallback callback) {
        // Joins chat room s, passing count straight through as joinChatRoom's message-count
        // argument.
        RongIMClient.getInstance().joinChatRoom(s, count, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    // Numeric codes are compared so that a KICKED_FROM_CHATROOM failure goes to
                    // onBeKicked instead of onError; every other error passes its code and message
                    // to onError.
                    if (errorCode.getValue() == RongIMClient.ErrorCode.KICKED_FROM_CHATROOM.getValue()) {
                        callback.onBeKicked();
                    } else {
                        callback.onError(errorCode.getValue(), errorCode.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void queryHistory(String targetId, final MessageCallback callback) {
        // Leaves chat room targetId; success and failure are forwarded unchanged to the callback.
        RongIMClient.getInstance().quitChatRoom(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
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

    @Override
    public void muteUser(String roomId, int fail, final MessageCallback callback) {
        // Requests up to fail messages of the room's history, with -1 as the starting message id.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.CHATROOM, roomId, -1, fail,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(final List<Message> messageList) {
                        // The handling runs on AsyncRunner, so the onSuccess call below fires as
                        // soon as the work is scheduled and can reach the caller before any
                        // message has been stored.
                        AsyncRunner.execute(() -> {
                            // Walks from the last element to the first, so messages are handled in
                            // the reverse of the order the library returned them; each is passed
                            // with the app context and true.
                            for (int i = messageList.size() -1; i >= 0; i--) {
                                ConversationStore.handleMessage(messageList.get(i), AppContextHolder.getContext(),true);
                            }
                        });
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

    @Override
    public void sendTextMessage(String roomId, String s, ChatRoomChatMessage chatRoomChatMessage, final MessageCallback callback) {
        final Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        final TextMessage textMessage = TextMessage.obtain(s);
        // Extra is attached as fastjson text only when a chat message is given; otherwise the text
        // goes out without extra.
        if (chatRoomChatMessage != null) {
            textMessage.setExtra(JSON.toJSONString(chatRoomChatMessage));
        }
        Message message = Message.obtain(roomId, conversationType, textMessage);
        // The two nulls are the push content and push data arguments.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {}

            @Override
            public void onSuccess(Message message) {
                // Content and extra are read back from the message the library returns, not from
                // the locals, and posted under code 102 before the caller is told of success.
                TextMessage textMessage = (TextMessage) message.getContent();
                ChatRoomMessageData data = new ChatRoomMessageData(102, message.getMessageId(),
                        textMessage.getContent(), textMessage.getExtra(), -1L, message.getTargetId());
                ChatRoomMessageProcessor.getInstance().postMessageToBus(data);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }

    @Override
    public void sendCustomMessage(final String targetId, String imagePath, ChatRoomChatMessage extra, final MessageCallback callback) {
        if (!imagePath.startsWith("file://") && !imagePath.startsWith("content")) {
            imagePath = "file://" + imagePath;
        }
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        Uri photoUri = Uri.parse(imagePath);
        // No thumbnail URI is given; only the local photo URI is set.
        MessageContent imgMessage = ImageMessage.obtain(null, photoUri);
        // Unlike the text send, extra is serialized without a null check.
        imgMessage.setExtra(JSON.toJSONString(extra));
        RongIMClient.getInstance().sendImageMessage(conversationType, targetId, imgMessage, null, null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }

            @Override
            public void onSuccess(Message message) {
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                // Posts the uploaded image's remote URI rather than the local path, under code
                // 103.
                ChatRoomMessageData data = new ChatRoomMessageData(103, message.getMessageId(),
                        imageMessage.getRemoteUri().toString(), imageMessage.getExtra(), -1L, message.getTargetId());
                ChatRoomMessageProcessor.getInstance().postMessageToBus(data);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // Upload progress is ignored.
            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }

    @Override
    public void sendEmojiData(final String targetId, final ChatRoomEmoijData emojiData, final ChatRoomChatMessage extra, final MessageCallback callback) {
        final Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        // Emoji data travels as fastjson text in a notice content tagged 104, and the same 104 is
        // used for the bus post on success.
        final ChatRoomNoticeMessageContent content = new ChatRoomNoticeMessageContent();
        content.setType(104);
        content.setData(JSON.toJSONString(emojiData));
        content.setExtra(JSON.toJSONString(extra));
        Message message = Message.obtain(targetId, conversationType, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }

            @Override
            public void onSuccess(Message message) {
                ChatRoomNoticeMessageContent messageContent = (ChatRoomNoticeMessageContent) message.getContent();
                ChatRoomMessageData data = new ChatRoomMessageData(104, message.getMessageId(),
                        messageContent.getData(), messageContent.getExtra(), -1L, message.getTargetId());
                ChatRoomMessageProcessor.getInstance().postMessageToBus(data);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sendEmojiMessage(final String targetId, EmojiResponse response, ChatRoomChatMessage extra, final MessageCallback callback) {
        final Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        final ChatRoomNoticeMessageContent content = new ChatRoomNoticeMessageContent();
        // Same pattern as sendEmojiData, but tagged 108 and sent through the sendMessage overload
        // that takes type, target and content instead of a prebuilt Message.
        content.setType(108);
        content.setData(JSON.toJSONString(response));
        content.setExtra(JSON.toJSONString(extra));
        RongIMClient.getInstance().sendMessage(conversationType, targetId, content, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }

            @Override
            public void onSuccess(Message message) {
                ChatRoomNoticeMessageContent content = (ChatRoomNoticeMessageContent) message.getContent();
                ChatRoomMessageData data = new ChatRoomMessageData(108, message.getMessageId(),
                        content.getData(), content.getExtra(), -1L, message.getTargetId());
                ChatRoomMessageProcessor.getInstance().postMessageToBus(data);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sendMountsMessage(String targetId, MountsInfo info, ChatRoomChatMessage extra, final MessageCallback callback) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        // Mounts info is serialized into the content field; on success nothing is posted to the
        // processor bus, only the callback is told.
        RXChatRoomMountsContent content = new RXChatRoomMountsContent();
        content.setContent(JSON.toJSONString(info));
        content.setExtra(JSON.toJSONString(extra));
        Message message = Message.obtain(targetId, conversationType, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sendComboGift(String targetId, String content, ComboGiftMessageData data, ChatRoomChatMessage extra, final MessageCallback callback) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        RXComboGiftContent messageContent = new RXComboGiftContent();
        // The same JSON of data is stored in both ext and comboData, serialized with JsonUtils
        // rather than fastjson.
        messageContent.setExt(JsonUtils.toJson(data));
        messageContent.setComboData(JsonUtils.toJson(data));
        messageContent.setContent(content);
        // Destruct is turned off, with a zero time and no destruct info.
        messageContent.setDestruct(false);
        messageContent.setDestructTime(0L);
        messageContent.setjSONDestructInfo(null);
        messageContent.setExtra(JsonUtils.toJson(extra));
        io.rong.imlib.model.Message message = Message.obtain(targetId, conversationType, messageContent);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            // As with mounts, success is reported only to the callback; no ChatRoomMessageData is
            // posted.
            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }
}
