/*
 * ViewPager banner built in code. setPages copies the items, installs a new adapter that makes
 * each page with a fresh holder from the creator, and rebuilds one indicator dot per item. When
 * looping is on and there are two or more items, the adapter reports LOOP_ROUNDS copies of the
 * list and the pager starts in the middle, so positions map back to items by modulo. The mTurn
 * runnable moves one position per TURN_DELAY while mRunning is set, start and pause switch it, and
 * detaching removes the pending post.
 */
package com.eltalin.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.ChatMessageItem;

/**
 * A banner of pages made by holders, with a dot indicator at the bottom right. start() turns the
 * pages every few seconds until pause(); with setCanLoop(true) the last page is followed by the
 * first.
 */
public class MZBannerView1<T> extends RelativeLayout {

    /** Makes the holder that lays out and binds one page. */
    public interface HolderCreator<VH extends ChatMessageItem<?>> {
        VH createViewHolder();
    }

    /** Told when a page is tapped, with its index in the pages. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /**
     * Milliseconds between automatic turns, used for both the first post and every repost.
     */
    private static final long TURN_DELAY = 3000;
    /**
     * Number of list copies the adapter reports while looping; e.g. 4 items give 2000 positions,
     * and setPages starts at 4 * 250 = 1000, which is item 0.
     */
    private static final int LOOP_ROUNDS = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<T> mPages = new ArrayList<>();
    private HolderCreator<? extends ChatMessageItem<T>> mCreator;
    private BannerPageClickListener mClickListener;
    private int mNormalRes;
    private int mSelectedRes;
    private boolean mCanLoop = true;
    private boolean mRunning;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // A paused banner or one with fewer than two pages ends the chain, because the
            // runnable then does not post itself again.
            if (mRunning && mPages.size() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // Past the last reported position it jumps back to 0; e.g. 3 items without
                // looping: from position 2, next is 3, equal to pageCount, so the pager returns to
                // 0.
                mViewPager.setCurrentItem(next < pageCount() ? next : 0);
                postDelayed(this, TURN_DELAY);
            }
        }
    };

    public MZBannerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(mIndicatorContainer, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with both user swipes and automatic turns.
                updateIndicator();
            }
        });
    }

    /** Dot images for the other pages and for the current one. */
    public void setIndicatorRes(int normalRes, int selectedRes) {
        mNormalRes = normalRes;
        mSelectedRes = selectedRes;
        // Before setPages there are no dots, so this only stores the images for later.
        updateIndicator();
    }

    public LinearLayout getIndicatorContainer() {
        return mIndicatorContainer;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }

    /** Shows one page for each item (none for null), each laid out by a new holder. */
    public void setPages(List<T> pages, HolderCreator<? extends ChatMessageItem<T>> creator) {
        mPages.clear();
        if (pages != null) {
            mPages.addAll(pages);
        }
        // The creator is stored before the adapter is installed, because the pager can ask for
        // pages as soon as it has an adapter.
        mCreator = creator;
        mViewPager.setAdapter(new Adapter());
        // Starting at size * 250 gives a position whose modulo is 0, so the first item shows with
        // room to swipe both ways; false jumps without animation.
        mViewPager.setCurrentItem(looping() ? mPages.size() * (LOOP_ROUNDS / 2) : 0, false);
        mIndicatorContainer.removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < mPages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // A left margin of half the dot size puts 3 dp between dots.
            params.leftMargin = size / 2;
            mIndicatorContainer.addView(dot, params);
        }
        // The new dots have no image until here; if a resource id is still 0 they stay blank.
        updateIndicator();
    }

    /** Turns the pages every few seconds. */
    public void start() {
        // Clearing any pending turn first keeps repeated start() calls from posting several
        // runnables at once.
        pause();
        mRunning = true;
        postDelayed(mTurn, TURN_DELAY);
    }

    public void pause() {
        mRunning = false;
        removeCallbacks(mTurn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; mRunning keeps its value, and turning resumes only
        // when start() is called again.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        // With fewer than two items looping is off even after setCanLoop(true), so a single page
        // is never repeated.
        return mCanLoop && mPages.size() > 1;
    }

    private int pageCount() {
        return looping() ? mPages.size() * LOOP_ROUNDS : mPages.size();
    }

    private void updateIndicator() {
        // Maps the pager position back to an item; e.g. position 1002 with 4 items selects dot 2.
        // The empty check avoids a modulo by zero.
        int current = mPages.isEmpty() ? 0 : mViewPager.getCurrentItem() % mPages.size();
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            int res = i == current ? mSelectedRes : mNormalRes;
            // A resource id of 0 means no image was set, so that dot is left unchanged.
            if (res != 0) {
                ((ImageView) mIndicatorContainer.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object returned from instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Same position-to-item mapping that updateIndicator uses for the dots.
            int index = position % mPages.size();
            // A new holder is made for each page the pager creates; holders are not reused between
            // pages.
            ChatMessageItem<T> holder = mCreator.createViewHolder();
            View page = holder.createView(getContext());
            holder.bindData(getContext(), index, mPages.get(index));
            // The click reports the item index, not the pager position, so with looping it stays
            // within 0 to size - 1.
            page.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onPageClick(v, index);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes only the page view; its holder is no longer referenced here after that.
            container.removeView((View) object);
        }
    }
}
