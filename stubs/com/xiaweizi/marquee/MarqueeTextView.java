// Stand-in for the MarqueeTextView library: a one-line TextView whose text scrolls from right to left.
package com.xiaweizi.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * startScroll moves the text in from the right edge and out past the left one in one round of
 * the set duration, then starts the next round; stopScroll puts the text back at its start.
 */
public class MarqueeTextView extends TextView {
    private final Scroller mScroller;
    private int mRndDuration = 5000;
    private boolean mScrolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        mScroller = new Scroller(context, new LinearInterpolator());
        setScroller(mScroller);
    }

    /** Duration of one round in milliseconds. */
    public void setRndDuration(int duration) {
        mRndDuration = duration;
    }

    public void startScroll() {
        mScrolling = true;
        startRound();
    }

    public void stopScroll() {
        mScrolling = false;
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    private void startRound() {
        int textWidth = (int) getPaint().measureText(getText().toString());
        int start = -getWidth();
        mScroller.startScroll(start, 0, textWidth - start, 0, mRndDuration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScrolling && mScroller.isFinished()) {
            startRound();
        }
    }
}
