// Stand-in for the FlexibleLayout library: a FrameLayout whose header stretches while the content is pulled down.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.gavin.view.flexible.callback.OnReadyPullListener;

/**
 * While the ready listener says yes, a downward drag is taken from the children and scales the
 * header up from its top edge (at most 1.5 times); letting go springs it back.
 */
public class FlexibleLayout extends FrameLayout {
    private static final float MAX_SCALE = 1.5f;
    private final int mTouchSlop;
    private View mHeader;
    private OnReadyPullListener mReadyListener;
    private float mDownY;
    private boolean mPulling;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FlexibleLayout setHeader(View header) {
        mHeader = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener listener) {
        mReadyListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeader == null || mReadyListener == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulling) {
            mPulling = ev.getY() - mDownY > mTouchSlop && mReadyListener.isReady();
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pulled = Math.max(0, ev.getY() - mDownY);
                float scale = Math.min(MAX_SCALE, 1 + pulled / Math.max(1, 2f * mHeader.getHeight()));
                mHeader.setPivotY(0);
                mHeader.setPivotX(mHeader.getWidth() / 2f);
                mHeader.setScaleX(scale);
                mHeader.setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                mHeader.animate().scaleX(1).scaleY(1).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }
}
