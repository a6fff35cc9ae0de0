/*
 * Takes one page of conversations from RongIMClient and merges it into the view model. On success
 * the page goes to AsyncRunner.runAsync: its last entry's sentTime may lower the lastSentTime
 * cursor, known conversations are updated in place, new ones are appended as SingleConversation,
 * and the list is sorted and posted to LiveData. A finish event then follows on the main thread,
 * but only if refreshPending was set. On error the finish event is posted whether or not
 * refreshPending was set.
 */
package com.eltalin.message;

import util.AsyncRunner;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationLoadCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    public final ConversationLoadTask task;

    public ConversationLoadCallback(ConversationLoadTask task) {
        this.task = task;
    }

    /**
     * Posts the finish event only once per pending request, clearing refreshPending first, so a
     * page nobody waited for posts nothing.
     */
    private void finishRefreshAfterEmpty(boolean loadMore) {
        ConversationListViewModel viewModel = this.task.viewModel;
        if (viewModel.refreshPending) {
            viewModel.refreshPending = false;
            if (loadMore) {
                viewModel.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.LoadFinish));
            } else {
                viewModel.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }
        }
    }

    private void finishRefreshAfterUpdate(boolean loadMore) {
        ConversationListViewModel viewModel = this.task.viewModel;
        if (viewModel.refreshPending) {
            viewModel.refreshPending = false;
            if (loadMore) {
                viewModel.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.LoadFinish));
            } else {
                viewModel.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }
        }
    }

    private void applyConversations(List list, boolean loadMore) {
        if (list != null && !list.isEmpty()) {
            // The cursor only moves back in time: with lastSentTime 5000 and a last entry at 4200
            // it becomes 4200, while a later page ending at 4800 leaves it at 4200.
            long sentTime = ((Conversation) list.get(list.size() - 1)).getSentTime();
            ConversationListViewModel viewModel = this.task.viewModel;
            long lastSentTime = viewModel.lastSentTime;
            if (lastSentTime == 0L || sentTime < lastSentTime) {
                viewModel.lastSentTime = sentTime;
            }
            for (Conversation conversation : new CopyOnWriteArrayList<Conversation>(list)) {
                // Matching on type and target id means a conversation that is already listed is
                // updated rather than added twice.
                BaseUiConversation existing = this.task.viewModel.findConversationFromList(conversation.getConversationType(), conversation.getTargetId(), false);
                if (existing != null) {
                    existing.onConversationUpdate(conversation);
                    continue;
                }
                SingleConversation singleConversation = new SingleConversation(this.task.viewModel.application.getApplicationContext(), conversation);
                this.task.viewModel.conversations.add(singleConversation);
            }
            // Sorting comes after every addition, so new items are not left at the end of the
            // list.
            this.task.viewModel.sort();
            this.task.viewModel.conversationsLiveData.postValue(this.task.viewModel.conversations);
            // LiveData.postValue can be called from any thread; only the finish step is sent to
            // the main thread.
            AsyncRunner.runOnMain(() -> finishRefreshAfterUpdate(loadMore));
            return;
        }
        // A null or empty page still ends a pending refresh, and the cursor stays as it was.
        AsyncRunner.runOnMain(() -> finishRefreshAfterEmpty(loadMore));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (this.task.loadMore) {
            this.task.viewModel.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.LoadFinish));
        } else {
            this.task.viewModel.refreshEvent.postValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
        }
    }

    @Override
    public void onSuccess(final List<Conversation> list) {
        final boolean loadMore = this.task.loadMore;
        // loadMore is read here, when the page arrives, and captured for the merge that
        // AsyncRunner runs.
        AsyncRunner.runAsync(() -> applyConversations(list, loadMore));
    }
}
