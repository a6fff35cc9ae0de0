/*
 * Builds its content in code: a spinner followed by a status text, centred in a 60dp-tall strip.
 * The refresh layout calls onStateChanged as the pull moves between states, and each state sets
 * the text and shows or hides the spinner. onFinish shows the success or failure text and returns
 * 300, the time in milliseconds that result stays shown before the header closes.
 */
package com.eltalin.base.widget.smartrefresh.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.eltalin.base.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header with a line of text that tells the user what a release will do, and a
 * spinner while refreshing.
 */
public class MySimpleHeader extends SimpleComponent implements RefreshHeader {

    private final TextView mTextView;
    private final ProgressBar mProgressBar;

    public MySimpleHeader(Context context) {
        super(context, null, 0);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // The 18dp size is the spinner's width and height, and half of it is the gap between
        // spinner and text.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context);
        // Hidden until a refresh is released or running.
        mProgressBar.setVisibility(GONE);
        row.addView(mProgressBar, new LinearLayout.LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.base_text_secondary));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Left padding of 9dp separates the text from the spinner.
        mTextView.setPadding(size / 2, 0, 0, 0);
        mTextView.setText(R.string.base_refresh_pull);
        row.addView(mTextView);
        // Full width with a fixed 60dp height, which sets the header's own height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        addView(row, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Returning to the pulling state hides the spinner again and restores the pull prompt.
            case PullDownToRefresh:
                mProgressBar.setVisibility(GONE);
                mTextView.setText(R.string.base_refresh_pull);
                break;
            // The spinner is left as it is here, which is hidden after a pull.
            case ReleaseToRefresh:
                mTextView.setText(R.string.base_refresh_release);
                break;
            // Both the released and refreshing states show the spinner, so it appears as soon as
            // the user lets go.
            case Refreshing:
            case RefreshReleased:
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText(R.string.base_refresh_loading);
                break;
            // Any other state leaves the text and spinner as they were, for example the result set
            // by onFinish.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Hides the spinner so only the result text remains during the 300 ms returned below.
        mProgressBar.setVisibility(GONE);
        mTextView.setText(success ? R.string.base_refresh_finish : R.string.base_refresh_failed);
        return 300;
    }
}
