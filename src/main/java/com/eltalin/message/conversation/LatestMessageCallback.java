/*
 * Receives the history messages requested by a LatestMessageFetcher and turns the first message
 * whose content MessageContentUtils does not support into a display summary. Gift and auto-match
 * messages go through the processor's handleGiftMessage. Other messages get a ConversationHolder
 * with a spannable built from their content. The holder is stored in ReceiptManager under the
 * conversation's target id, stamped with the conversation's latest message id. Errors from the
 * request are ignored.
 */
package com.eltalin.message.conversation;

import android.text.Spannable;

import com.eltalin.message.ReceiptManager;
import com.eltalin.message.ConversationHolder;
import com.eltalin.message.custom.MessageContentUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import app.AppGlobals;

public class LatestMessageCallback extends RongIMClient.ResultCallback<List<Message>> {

    public final LatestMessageFetcher fetcher;

    public LatestMessageCallback(LatestMessageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }

    @Override
    public void onSuccess(List<Message> messages) {
        try {
            // Only the first unsupported message is handled, because of the break below. Supported
            // messages are skipped, and if every message is supported nothing is stored.
            for (int i = 0; i < messages.size(); ++i) {
                Message realTempMessage = messages.get(i);
                if (!MessageContentUtils.isSupported(realTempMessage
                        .getContent())) {
                    if (!fetcher.processor.handleGiftMessage(fetcher.conversation, realTempMessage)) {
                        Spannable content = MessageContentUtils.buildSpannable
                                (AppGlobals.context, realTempMessage.getContent());

                        ConversationHolder holder = new ConversationHolder();
                        holder.setLatestMessageId(fetcher.conversation.mCore.getLatestMessageId());
                        holder.setContent(content);
                        ReceiptManager.putHolder(fetcher.conversation.mCore
                                .getTargetId(), holder);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
