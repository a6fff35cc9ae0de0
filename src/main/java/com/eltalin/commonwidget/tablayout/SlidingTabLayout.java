/*
 * Puts a TabStrip inside a horizontal scroll view and links it both ways with a ViewPager. A tap
 * runs from the strip to the tap handler to setCurrentItem. A page change runs from the page
 * listener to the strip's selection and then to a scroll. Until one of the setViewPager methods is
 * called, taps only change the strip.
 */
package com.eltalin.commonwidget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.OnTabSelectListener;

/**
 * Scrollable tabs over a ViewPager: one tab per page, titled by the adapter (or by the given
 * titles); tapping a tab shows its page and paging selects its tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mStrip;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the wrap-content strip to at least the scroll view's width when
        // the tabs are narrower than it.
        setFillViewport(true);
        mStrip = new TabStrip(context, false);
        addView(mStrip);
        // The strip calls this only for a tap on a tab other than the selected one, after it has
        // already marked that tab selected.
        mStrip.setTapHandler(position -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(position);
            }
        });
    }

    public void setViewPager(ViewPager viewPager) {
        List<CharSequence> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives an empty title list, and so no tabs.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i));
        }
        bind(viewPager, titles);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        bind(viewPager, Arrays.asList(titles));
    }

    private void bind(ViewPager viewPager, List<? extends CharSequence> titles) {
        mViewPager = viewPager;
        mStrip.setTitles(titles, false);
        // Selects the page already showing, since the listener below only reports later changes.
        mStrip.setCurrentTab(viewPager.getCurrentItem());
        // Keeps the strip in step with swipes and with page changes made in code.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mStrip.setCurrentTab(position);
                scrollToTab(position);
            }
        });
    }

    public void setCurrentTab(int position) {
        mStrip.setCurrentTab(position);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
        scrollToTab(position);
    }

    public int getCurrentTab() {
        return mStrip.getCurrentTab();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mStrip.setOnTabSelectListener(listener);
    }

    /** Indicator height in dp; 0 hides it. */
    public void setIndicatorHeight(float heightDp) {
        mStrip.setIndicatorHeight(heightDp);
    }

    private void scrollToTab(int position) {
        if (mStrip.getChildAt(position) != null) {
            // Scrolls so the tab's left edge sits a third of the view's width from the left. In a
            // 900px view, a tab starting at 1200 scrolls to 900. The scroll view clamps negative
            // targets, so the first tabs scroll to 0.
            smoothScrollTo(mStrip.getChildAt(position).getLeft() - getWidth() / 3, 0);
        }
    }
}
