/*
 * Wraps a TabStrip in a frame with a rounded, filled background and stretches the tabs to equal
 * widths. Every tab call is passed on to the strip. Only the bar colour is kept here, in the
 * GradientDrawable set as the background.
 */
package com.eltalin.commonwidget.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.eltalin.base.R;

import java.util.List;

import listener.OnTabSelectListener;

/**
 * Equal-width segment tabs on a rounded bar, given their titles; the caller pages on
 * OnTabSelectListener.
 */
public class SegmentTabLayout extends FrameLayout {

    private final TabStrip mStrip;
    /**
     * Kept as a field so setBarColor can recolour the same background drawable after construction.
     */
    private final GradientDrawable mBar = new GradientDrawable();

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBar.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        mBar.setColor(ContextCompat.getColor(context, R.color.base_segment_bar));
        setBackground(mBar);
        // Passing true makes the strip match the frame's width instead of wrapping its tabs.
        mStrip = new TabStrip(context, true);
        addView(mStrip);
    }

    public void setTabData(List<String> titles) {
        // Passing true gives each tab a width of 0 and a weight of 1, so four titles split the bar
        // into equal quarters.
        mStrip.setTitles(titles, true);
    }

    public void setCurrentTab(int position) {
        mStrip.setCurrentTab(position);
    }

    public int getCurrentTab() {
        return mStrip.getCurrentTab();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mStrip.setOnTabSelectListener(listener);
    }

    public void setBarColor(int color) {
        mBar.setColor(color);
    }

    public void setTextSelectColor(int color) {
        mStrip.setTextSelectColor(color);
    }
}
