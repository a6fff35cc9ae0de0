package messaging;

import com.eltalin.base.model.message.ConversationInfo;

/**
 * Told when the conversation list, its unread counts or its drafts change.
 */
public interface ChatMessageItem {
    void onConversationChanged(ConversationInfo info);
}
