/*
 * Keeps process-wide static state: a list of UI conversations and a map from conversation id to
 * ConversationHolder, with a synchronized lookup that returns null for an empty id, an unknown id
 * or any exception.
 */
package com.eltalin.message;

import android.text.TextUtils;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationCache {
    public static CopyOnWriteArrayList<BaseUiConversation> conversations = new CopyOnWriteArrayList<>();
    public static Map<String, ConversationHolder> conversationMap = new Hashtable<>();

    public static synchronized ConversationHolder getConversationById(String conversationId) {
        try {
            if (TextUtils.isEmpty(conversationId)) {
                return null;
            }
            // Hashtable throws on a null key, but a null id never gets here because the empty
            // check returns first.
            return conversationMap.containsKey(conversationId) ? conversationMap.get(conversationId) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
