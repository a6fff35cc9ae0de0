/*
 * Draws a pill track and a round thumb from the single mChecked flag. A tap goes through
 * performClick, which flips the flag and redraws before the click listener runs.
 */
package com.eltalin.base.widget.toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltalin.base.R;

/**
 * An on/off switch: a tap flips it before the click listener runs, so the listener reads the new
 * state.
 */
public class SwitchView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable so touches reach performClick.
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Flipping before super.performClick is what lets the OnClickListener read the new state.
        // Calling setChecked directly changes the state without notifying any listener.
        setChecked(!mChecked);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mPaint.setColor(ContextCompat.getColor(getContext(), mChecked ? R.color.base_accent : R.color.base_tick_off));
        // A corner radius of half the height gives the track fully round ends.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The thumb radius is 0.4 of the height, leaving a margin of h/10. For h = 30 and w = 60,
        // the radius is 12 and the thumb centre is at x = 15 when off and x = 45 when on.
        float radius = h / 2 - h / 10;
        canvas.drawCircle(mChecked ? w - h / 2 : h / 2, h / 2, radius, mPaint);
    }
}
