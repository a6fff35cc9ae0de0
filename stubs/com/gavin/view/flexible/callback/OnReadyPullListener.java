// Stand-in for the FlexibleLayout library: asks whether the content is ready for the header to stretch.
package com.gavin.view.flexible.callback;

public interface OnReadyPullListener {
    boolean isReady();
}
