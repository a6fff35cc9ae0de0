/*
 * A fixed-size DropView is centred in the header and holds all the drawing state in its own
 * fields, which this class writes directly. onMoving passes in the pull percent unless the view is
 * spinning. onStartAnimator switches it to spinning, after which it redraws itself every frame.
 * onFinish clears both states and returns 300 as the delay before the header closes.
 */
package com.eltalin.base.widget.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.eltalin.base.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header: a drop that swells (and stretches past the trigger point) as the list
 * is pulled, then turns into a spinning ring while refreshing.
 */
public class WaterDropHeader extends SimpleComponent implements RefreshHeader {

    private final DropView mDropView;

    public WaterDropHeader(Context context) {
        super(context, null, 0);
        mDropView = new DropView(context);
        int size = (int) dp(40);
        // The drawing area is 40dp wide and 60dp tall.
        LayoutParams params = new LayoutParams(size, (int) dp(60));
        params.addRule(CENTER_IN_PARENT);
        addView(mDropView, params);
        // The minimum height matches the 60dp drawing area so the drop is not clipped.
        setMinimumHeight((int) dp(60));
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Pull updates are ignored while spinning so a late move callback cannot replace the ring
        // with the drop.
        if (!mDropView.mSpinning) {
            mDropView.mPercent = percent;
            mDropView.invalidate();
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Setting the flag and invalidating starts the self-sustaining redraw loop in
        // DropView.onDraw.
        mDropView.mSpinning = true;
        mDropView.invalidate();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Clearing the flag ends the loop: the next onDraw draws a zero-size drop and posts no
        // further frame.
        mDropView.mSpinning = false;
        mDropView.mPercent = 0;
        mDropView.invalidate();
        return 300;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Draws the drop or the spinning ring. */
    private static class DropView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mOval = new RectF();
        private float mPercent;
        private boolean mSpinning;
        private float mAngle;

        DropView(Context context) {
            super(context);
            mPaint.setColor(ContextCompat.getColor(context, R.color.base_accent));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is 80% of half the width; in the 40dp view that is 16dp.
            float radius = getWidth() / 2f * 0.8f;
            float cx = getWidth() / 2f;
            if (mSpinning) {
                mPaint.setStyle(Paint.Style.STROKE);
                // The ring's stroke is a quarter of the radius.
                mPaint.setStrokeWidth(radius / 4);
                mOval.set(cx - radius, getHeight() / 2f - radius, cx + radius, getHeight() / 2f + radius);
                // A 270° arc leaves a 90° gap that rotates by 12° per frame, so at 60 fps it turns
                // once every half second.
                canvas.drawArc(mOval, mAngle, 270, false, mPaint);
                mAngle = (mAngle + 12) % 360;
                postInvalidateOnAnimation();
                return;
            }
            mPaint.setStyle(Paint.Style.FILL);
            // r grows with the percent up to 1, and stretch then grows from percent 1 to 2 by up
            // to another radius. At 0.5, r is half the radius and there is no stretch. At 1.5, r
            // is the full radius plus half a radius of stretch, so the oval is 2.5 radii tall.
            float r = radius * Math.min(mPercent, 1f);
            float stretch = radius * Math.max(0f, Math.min(mPercent - 1f, 1f));
            float top = getHeight() / 2f - r;
            // The top is fixed at centre − r, so the stretch lengthens the drop downward only.
            mOval.set(cx - r, top, cx + r, top + 2 * r + stretch);
            canvas.drawOval(mOval, mPaint);
        }
    }
}
