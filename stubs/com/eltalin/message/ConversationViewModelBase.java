// Stand-in for the RongCloud IM kit's conversation-list view model, under the name the app's subclass extends.
package com.eltalin.message;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.event.Event;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the loaded list rows; subclasses load the pages.
 */
public abstract class ConversationViewModelBase extends AndroidViewModel {
    public final Application application;
    public final CopyOnWriteArrayList<BaseUiConversation> conversations = new CopyOnWriteArrayList<>();
    public final MutableLiveData<List<BaseUiConversation>> conversationsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event.RefreshEvent> refreshEvent = new MutableLiveData<>();
    /** Conversations asked for in one page. */
    public int pageCount = 100;
    public Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};

    public ConversationViewModelBase(Application application) {
        super(application);
        this.application = application;
    }

    /** Loads the first page, or the next one when loadMore; notifyFinish asks for a refresh event. */
    public abstract void getConversationList(boolean loadMore, boolean notifyFinish);

    /** The row of that conversation, a gathered row or not as asked; null if there is none. */
    public BaseUiConversation findConversationFromList(Conversation.ConversationType type, String targetId, boolean gathered) {
        for (BaseUiConversation conversation : conversations) {
            if (conversation.mCore.getConversationType() == type && conversation.mCore.getTargetId().equals(targetId)
                    && (conversation instanceof GatheredConversation) == gathered) {
                return conversation;
            }
        }
        return null;
    }

    /** Pinned rows first, then the newest first. */
    public void sort() {
        conversations.sort((a, b) -> a.mCore.isTop() != b.mCore.isTop() ? (a.mCore.isTop() ? -1 : 1)
                : Long.compare(b.mCore.getSentTime(), a.mCore.getSentTime()));
    }
}
