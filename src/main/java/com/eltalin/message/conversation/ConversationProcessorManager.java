/*
 * Holds a single shared list and an ordered list of processors. process copies the incoming
 * conversations into the shared list unless the list-hidden flag is set. It then lets each
 * processor filter that same list in place, in the order they were added.
 * ConversationListProcessor reads the static context for strings, resources and new UI
 * conversations, so context needs a value before process runs.
 */
package com.eltalin.message.conversation;

import android.content.Context;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.FeatureFlags;

public class ConversationProcessorManager {
    public static Context context;
    public List<ConversationProcessor> processors = Collections.synchronizedList(new ArrayList<>());
    public List<BaseUiConversation> conversations = Collections.synchronizedList(new ArrayList<>());

    public static ConversationProcessorManager getInstance() {
        return Holder.getInstance();
    }

    // 依次交给各个处理器过滤会话列表
    public List<BaseUiConversation> process(List<BaseUiConversation> list) {
        // The shared list is reused across calls, so clearing it first drops the previous result.
        // The returned list is the same object each time.
        conversations.clear();
        if (!FeatureFlags.isListHidden()) {
            conversations.addAll(list);
        }
        // Processors' return values are ignored; only their in-place changes to conversations
        // count.
        for (ConversationProcessor processor : processors) {
            processor.filterConversations(conversations);
        }
        return conversations;
    }

    public void addProcessor(ConversationProcessor processor) {
        processors.add(processor);
    }

    public void clearProcessors() {
        processors.clear();
    }

    public ConversationProcessorManager() {}

    /**
     * The instance is created when Holder is first initialised, which the JVM does once and
     * thread-safely.
     */
    public static class Holder {
        public static final ConversationProcessorManager INSTANCE = new ConversationProcessorManager();

        public static ConversationProcessorManager getInstance() {
            return INSTANCE;
        }
    }
}
