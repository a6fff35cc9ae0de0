package com.eltalin.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * The floating "push me to more people" button at the screen edge: it slides mostly out of sight
 * while the list scrolls and back when it stops; a tap asks the listener to push.
 */
public class ScrollThunderView extends FrameLayout {

    /** Told when the user taps the button. */
    public interface OnPushListener {
        void onPush();
    }

    private final TextView mTextView;
    private OnPushListener mListener;

    public ScrollThunderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(0xFFFFFFFF);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setBackgroundResource(R.drawable.base_bg_button_submit);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mTextView.setPadding(padding, padding / 2, padding, padding / 2);
        mTextView.setText(R.string.base_thunder_push);
        addView(mTextView);
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPush();
            }
        });
    }

    public void setOnPushListener(OnPushListener listener) {
        mListener = listener;
    }

    /** Shows the pushes left today and how many people a push reaches. */
    public void setPushData(int times, int randomNum) {
        mTextView.setText(getContext().getString(R.string.base_thunder_push_data, randomNum, times));
    }

    /** Stops a slide that is still running, so the view follows the latest scroll state. */
    public void onScrolling() {
        animate().cancel();
    }

    public void hide() {
        animate().translationX(getWidth() * 0.7f).setDuration(200).start();
    }

    public void show() {
        animate().translationX(0).setDuration(200).start();
    }
}
