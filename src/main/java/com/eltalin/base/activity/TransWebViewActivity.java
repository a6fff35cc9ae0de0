/*
 * Shows the web page screen full screen on a transparent background. After the normal
 * WebViewActivity setup, it clears the container's color and moves the top bar down below the
 * status bar.
 */
package com.eltalin.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.eltalin.base.R;

import util.ScreenUtils;

public class TransWebViewActivity extends WebViewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((View) mNormalLayout.getParent()).setBackgroundResource(R.color.transparent);
        setFullScreen(true);

        if (topView != null) {
            // This cast requires topView's parent to be a FrameLayout. A top margin equal to the
            // status bar height keeps the bar from sitting under the status bar in full screen.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
            topView.setLayoutParams(layoutParams);
        }
    }
}
