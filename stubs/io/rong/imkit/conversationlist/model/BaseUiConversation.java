// Stand-in for the RongCloud IM kit: one row of the conversation list (the conversation and its preview text).
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.SpannableString;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public abstract class BaseUiConversation {
    public Conversation mCore;
    /** The preview: a text message's text, else empty. */
    public SpannableString mConversationContent;

    public BaseUiConversation(Context context, Conversation conversation) {
        onConversationUpdate(conversation);
    }

    public void onConversationUpdate(Conversation conversation) {
        mCore = conversation;
        MessageContent latest = conversation.getLatestMessage();
        String text = latest instanceof TextMessage ? ((TextMessage) latest).getContent() : null;
        mConversationContent = new SpannableString(text == null ? "" : text);
    }
}
