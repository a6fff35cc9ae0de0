// Stand-in for the RongCloud IM kit: the kit's list events.
package io.rong.imkit.event;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public class Event {

    /** Tells the list's refresh indicator to finish. */
    public static class RefreshEvent {
        public final RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }
    }
}
