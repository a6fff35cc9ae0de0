/*
 * Limits how often the conversation list is loaded. A request made while a load is already
 * scheduled only posts the matching finish event; otherwise it sets loading and runs a
 * ConversationLoadTask on the main thread after 500 ms. The task clears loading when it runs, and
 * ConversationLoadCallback clears refreshPending after a successful page.
 */
package com.eltalin.message;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.widget.refresh.constant.RefreshState;

import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationListViewModel extends ConversationViewModelBase {
    public boolean loading;
    public Handler mainHandler;
    public boolean refreshPending;
    public final String tag = ConversationListViewModel.class.getSimpleName();
    /**
     * Oldest sentTime seen so far; 0 means nothing is loaded yet, and load-more pages start from
     * it.
     */
    public long lastSentTime = 0;

    public static void setLoading(ConversationListViewModel viewModel, boolean loading) {
        viewModel.loading = loading;
    }

    public CopyOnWriteArrayList<BaseUiConversation> getConversations() {
        return this.conversations;
    }

    @Override
    public synchronized void getConversationList(boolean loadMore, boolean notifyFinish) {
        // Records that the caller wants a finish event; the success callback posts it and then
        // clears the flag.
        if (notifyFinish) {
            this.refreshPending = true;
        }
        // A load is already scheduled, so this request is answered at once with the finish state
        // for its kind instead of queuing a second task.
        if (this.loading) {
            if (loadMore) {
                this.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.LoadFinish));
            } else {
                this.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }
            return;
        }
        this.loading = true;
        this.mainHandler.postDelayed(new ConversationLoadTask(this, loadMore), 500L);
    }

    public ConversationListViewModel(Application application) {
        super(application);
        this.loading = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
