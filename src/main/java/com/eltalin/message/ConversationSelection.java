/*
 * Mutable holder that pairs a SingleConversation with a selected flag; they start as null and
 * false and change only through the setters or the public fields.
 */
package com.eltalin.message;

import io.rong.imkit.conversationlist.model.SingleConversation;

public class ConversationSelection {
    public boolean selected;
    public SingleConversation conversation;

    public SingleConversation getConversation() {
        return this.conversation;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setConversation(SingleConversation singleConversation) {
        this.conversation = singleConversation;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
