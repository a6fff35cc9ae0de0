/*
 * RecyclerView that stops taking part in touch handling while disabled: both touch callbacks
 * return false without calling the parent when isEnabled() is false, so the list does not scroll.
 */
package com.eltalin.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that ignores touches while it is disabled. */
public class DisableRecyclerView extends RecyclerView {

    public DisableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The short-circuit skips the parent call while disabled, so the list never takes a
        // gesture away from its children.
        return isEnabled() && super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false while disabled means the list does not consume the touch, so it is
        // passed back up to the parent view.
        return isEnabled() && super.onTouchEvent(e);
    }
}
