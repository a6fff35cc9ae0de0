/*
 * Draws concentric ripples centred in the view, using its own redraw loop. start() sets the
 * running flag and invalidates. Each onDraw may record a new ripple start time, draws every live
 * ripple from its age, and drops ripples older than the duration. It then schedules the next frame
 * while the view is running or ripples remain. stop() clears every ripple at once, and setters
 * take effect on the next frame.
 */
package com.eltalin.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Ripples: while running, a new circle starts every speed ms and grows from the initial radius to
 * maxRadiusRate of the view's half width over duration ms, fading out as it grows.
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in milliseconds of ripples still growing, oldest first.
     */
    private final List<Long> mStarts = new ArrayList<>();
    private long mDuration = 2000;
    private int mSpeed = 500;
    private float mInitialRadius;
    private float mMaxRadiusRate = 0.85f;
    private Interpolator mInterpolator = new LinearInterpolator();
    private boolean mRunning;
    /**
     * Time of the latest ripple start; 0 forces a ripple on the first frame after start().
     */
    private long mLastStart;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setMaxRadiusRate(float rate) {
        mMaxRadiusRate = rate;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            // With mLastStart at 0, now - mLastStart is huge, so the next onDraw adds a ripple at
            // once.
            mLastStart = 0;
            invalidate();
        }
    }

    public void stop() {
        mRunning = false;
        mStarts.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        // With speed 500 and frames about 16 ms apart, a ripple starts on the first frame and the
        // next on the first frame at least 500 ms later.
        if (mRunning && now - mLastStart >= mSpeed) {
            mStarts.add(now);
            mLastStart = now;
        }
        // For a 200×300 view at rate 0.85, the max radius is 100 × 0.85 = 85 px.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f * mMaxRadiusRate;
        // The loop overwrites the paint's alpha for each ripple; this saved value is put back
        // afterwards so the per-ripple alpha does not stay on the paint.
        int alpha = mPaint.getAlpha();
        // Walks backwards so that remove(i) does not shift an unvisited element into the current
        // slot.
        for (int i = mStarts.size() - 1; i >= 0; i--) {
            // With a duration of 2000 and an age of 500, the fraction is 0.25. With the linear
            // interpolator, the radius is initial + 0.25 × (max − initial) and the alpha is
            // (int)(255 × 0.75) = 191.
            float fraction = (now - mStarts.get(i)) / (float) mDuration;
            if (fraction >= 1f) {
                mStarts.remove(i);
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            mPaint.setAlpha((int) (255 * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mInitialRadius + (maxRadius - mInitialRadius) * value, mPaint);
        }
        mPaint.setAlpha(alpha);
        // When neither holds, no frame is posted and the loop rests until start() invalidates
        // again.
        if (mRunning || !mStarts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
