/*
 * Runnable that the view model schedules to fetch one page. It clears the loading flag first, then
 * asks RongIMClient for pageCount conversations of the configured types, starting at 0 for a
 * refresh or at the lastSentTime cursor for load-more, with results going to a new
 * ConversationLoadCallback.
 */
package com.eltalin.message;

import io.rong.imlib.RongIMClient;

public class ConversationLoadTask implements Runnable {
    public final boolean loadMore;
    public final ConversationListViewModel viewModel;

    public ConversationLoadTask(ConversationListViewModel viewModel, boolean loadMore) {
        this.viewModel = viewModel;
        this.loadMore = loadMore;
    }

    @Override
    public void run() {
        // Cleared before the request, so loading guards only the 500 ms delay; a new call can
        // schedule another task while this fetch is still under way.
        ConversationListViewModel.setLoading(this.viewModel, false);
        // Loading more continues from the oldest conversation loaded so far.
        long startTime = this.loadMore ? this.viewModel.lastSentTime : 0L;
        RongIMClient rongIMClient = RongIMClient.getInstance();
        ConversationLoadCallback conversationLoadCallback = new ConversationLoadCallback(this);
        ConversationListViewModel conversationListViewModel = this.viewModel;
        rongIMClient.getConversationListByPage(conversationLoadCallback, startTime, conversationListViewModel.pageCount, conversationListViewModel.conversationTypes);
    }
}
