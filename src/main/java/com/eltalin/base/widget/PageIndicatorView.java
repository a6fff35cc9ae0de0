/*
 * View that draws one dot per page in 10 dp slots, centred in both directions, giving the selected
 * index mSelectedColor and every other dot a fixed normal colour. The two public select methods
 * differ only in the colour they store for the selected dot, so the most recent call decides it.
 * Changing the count triggers a new measure and a redraw, while changing the selection only
 * redraws.
 */
package com.eltalin.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltalin.base.R;

/**
 * A row of page dots: the home banner marks its page in the accent colour, the profile photos in
 * white over the picture.
 */
public class PageIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPageCount;
    private int mSelected;
    /**
     * Starts as the accent colour and is replaced on each select call.
     */
    private int mSelectedColor;
    private final int mNormalColor;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalColor = ContextCompat.getColor(context, R.color.base_tick_off);
        mSelectedColor = ContextCompat.getColor(context, R.color.base_accent);
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        // The measured width depends on the count, so a new layout is needed and not just a
        // redraw.
        requestLayout();
        invalidate();
    }

    /** Marks the home banner's current page. */
    public void setIndexSelectedPage(int page) {
        select(page, ContextCompat.getColor(getContext(), R.color.base_accent));
    }

    /** Marks the profile photo's current page. */
    public void setPersonalSelectedPage(int page) {
        select(page, 0xFFFFFFFF);
    }

    private void select(int page, int color) {
        // The index is not checked; a value outside 0 to count - 1 leaves every dot in the normal
        // colour.
        mSelected = page;
        mSelectedColor = color;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 pages at density 2 ask for 100 px wide and 20 px high before resolveSize
        // applies the parent's limits.
        int width = (int) (mPageCount * dp(10));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dp(10), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 3 dp radius in a 10 dp slot leaves a 4 dp gap between neighbouring dots.
        float radius = dp(3);
        float step = dp(10);
        // The result is the centre of the first slot; e.g. width 120 px, 5 pages, step 20 gives
        // (120 - 100) / 2 + 10 = 20, so the dots sit at 20, 40, 60, 80 and 100.
        float start = (getWidth() - mPageCount * step) / 2 + step / 2;
        for (int i = 0; i < mPageCount; i++) {
            mPaint.setColor(i == mSelected ? mSelectedColor : mNormalColor);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, mPaint);
        }
    }
}
