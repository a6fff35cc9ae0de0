// Stand-in for the RongCloud IM kit: which refresh indicator finished.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    RefreshFinish, LoadFinish
}
