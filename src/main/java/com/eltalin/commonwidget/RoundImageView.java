/*
 * Draws an image view clipped to an oval or a rounded rectangle over its full bounds, then strokes
 * an optional border on top. setRadius and setBorderColor only store state and invalidate. onDraw
 * rebuilds the clip path from the current size on every pass, so no size-change callback is
 * needed.
 */
package com.eltalin.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to rounded corners (a circle or oval while no radius is set) with an
 * optional border.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The default of -1 makes a new view draw as an oval, and as a circle when square, until
     * setRadius gives 0 or more.
     */
    private int mRadius = -1;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        // A transparent colour means no border, because onDraw skips the stroke while the colour
        // stays transparent.
        mBorderPaint.setColor(Color.TRANSPARENT);
    }

    /** Corner radius in pixels; a negative one makes the image round. */
    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        if (mRadius < 0) {
            mClip.addOval(mBounds, Path.Direction.CW);
        } else {
            mClip.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
        }
        // Saving and restoring limits the clip to the image alone, so the border drawn after the
        // restore is not cut by the clip path.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderPaint.getColor() != Color.TRANSPARENT) {
            float half = mBorderPaint.getStrokeWidth() / 2;
            // Insetting by half the stroke keeps the whole stroke inside the view. At density 2
            // the 1.5dp width is 3px, so its centre line runs 1.5px in from each edge. mBounds is
            // reset at the start of each draw, so the inset does not build up.
            mBounds.inset(half, half);
            if (mRadius < 0) {
                canvas.drawOval(mBounds, mBorderPaint);
            } else {
                canvas.drawRoundRect(mBounds, mRadius, mRadius, mBorderPaint);
            }
        }
    }
}
