/*
 * ARouter-provided contract for chat room messaging, with every call addressed by session id. It
 * covers sending text, custom, emoji, mounts and combo gift messages, querying history, muting a
 * seat and kicking a member. Every method except kickMember reports through a MessageCallback.
 * kickMember uses the nested ChatRoomMessageCallback instead, which has a separate outcome for
 * being kicked.
 */
package com.eltalin.base.IService.message;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eltalin.base.IService.message.data.ComboGiftMessageData;
import com.eltalin.base.network.entity.chatroom.ChatRoomChatMessage;
import com.eltalin.base.network.entity.chatroom.ChatRoomEmoijData;
import com.eltalin.base.network.entity.chatroom.MountsInfo;
import com.eltalin.base.network.entity.message.EmojiResponse;

import messaging.MessageCallback;

public interface IChatRoomMessageService extends IProvider {
    void sendComboGift(String sessionId, String accid, ComboGiftMessageData comboData, ChatRoomChatMessage combo, MessageCallback callback);

    void queryHistory(String sessionId, MessageCallback callback);

    void sendEmojiMessage(String sessionId, EmojiResponse emoji, ChatRoomChatMessage sendMsg, MessageCallback callback);

    void sendEmojiData(String sessionId, ChatRoomEmoijData emoijData, ChatRoomChatMessage sendMsg, MessageCallback callback);

    void sendCustomMessage(String sessionId, String content, ChatRoomChatMessage sendMsg, MessageCallback callback);

    void sendTextMessage(String sessionId, String content, ChatRoomChatMessage sendMsg, MessageCallback callback);

    void muteUser(String sessionId, int seatNum, MessageCallback callback);

    void sendMountsMessage(String sessionId, MountsInfo mountsInfo, ChatRoomChatMessage chatRoomChatMessage, MessageCallback callback);

    void kickMember(String sessionId, int userId, ChatRoomMessageCallback callback);

    /**
     * Result type for kickMember: plain success, the separate onBeKicked outcome, or an error that
     * carries an int and a string.
     */
    public interface ChatRoomMessageCallback {
        void onSuccess();

        void onBeKicked();

        void onError(int i, String string);
    }
}
