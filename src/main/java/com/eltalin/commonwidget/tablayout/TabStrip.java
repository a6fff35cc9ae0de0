/*
 * Builds one TextView per title in a horizontal row and draws an indicator bar under the selected
 * tab's text. mCurrentTab is the single selection state: setCurrentTab and setTitles change it,
 * updateTabs recolours every tab from it, and onDraw reads it to place the indicator. A tap on a
 * new tab selects it, then calls the owner's tap handler, then the listener. A tap on the selected
 * tab only reports a reselect.
 */
package com.eltalin.commonwidget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltalin.base.R;

import java.util.List;

import listener.OnTabSelectListener;

/**
 * A row of text tabs with the selected one coloured and underlined by an indicator bar. The tab
 * layouts lay it out and report taps through OnTabSelectListener.
 */
class TabStrip extends LinearLayout {

    /**
     * Lets the owning layout act on a tap, for example by paging a ViewPager, before the public
     * listener hears of it.
     */
    interface TapHandler {
        void onTap(int position);
    }

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mIndicatorHeight;
    private int mTextSelectColor;
    private final int mTextUnselectColor;
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private TapHandler mTapHandler;

    TabStrip(Context context, boolean fillWidth) {
        super(context);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, so without this the indicator would never be
        // painted.
        setWillNotDraw(false);
        mIndicatorHeight = dp(2);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.base_accent));
        mTextSelectColor = ContextCompat.getColor(context, R.color.base_text_primary);
        mTextUnselectColor = ContextCompat.getColor(context, R.color.base_text_secondary);
        // fillWidth chooses between stretching across the parent and wrapping the tabs so that a
        // scroll view can scroll them.
        setLayoutParams(new LayoutParams(fillWidth ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    void setTapHandler(TapHandler tapHandler) {
        mTapHandler = tapHandler;
    }

    void setTitles(List<? extends CharSequence> titles, boolean fillWidth) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The 12dp side padding also marks where the indicator stops, so the indicator spans
            // only the text area.
            int padding = (int) dp(12);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> tap(position));
            addView(tab, fillWidth ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the kept selection into the new range. With 3 titles, an old selection of 5
        // becomes 2. An empty list makes it 0.
        mCurrentTab = Math.min(mCurrentTab, Math.max(0, titles.size() - 1));
        updateTabs();
    }

    private void tap(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        // Selecting first means getCurrentTab already returns the new position inside the handler
        // and the listener.
        setCurrentTab(position);
        if (mTapHandler != null) {
            mTapHandler.onTap(position);
        }
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Not range-checked. An index with no child leaves every tab unselected, and onDraw then draws
     * no indicator.
     */
    void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabs();
    }

    int getCurrentTab() {
        return mCurrentTab;
    }

    void setIndicatorHeight(float heightDp) {
        mIndicatorHeight = dp(heightDp);
        invalidate();
    }

    void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        // Nothing is drawn before titles are set, for an out-of-range selection, or when the
        // height is zero or less.
        if (tab == null || mIndicatorHeight <= 0) {
            return;
        }
        // The bar sits on the strip's bottom edge, mIndicatorHeight tall, between the tab's padded
        // edges. A tab from 0 to 120px with 24px padding gets a bar from 24 to 96.
        canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - mIndicatorHeight,
                tab.getRight() - tab.getPaddingRight(), getHeight(), mIndicatorPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
