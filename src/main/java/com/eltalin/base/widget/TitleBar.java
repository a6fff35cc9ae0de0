/*
 * Inflates its layout into itself, wires the back arrow to the hosting Activity's back handling,
 * and exposes setters for the title, colours, left icon and right text button. Setting a title
 * also makes the bar visible, and setting the right text makes that button visible.
 */
package com.eltalin.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * The base screens' title bar: a back button that closes the screen, the title, and an optional
 * right-hand text button. It stays hidden until a title is set.
 */
public class TitleBar extends LinearLayout {

    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children join this LinearLayout directly and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this, true);
        mLeftView = findViewById(R.id.iv_title_back);
        mTitleView = findViewById(R.id.tv_title_text);
        mRightView = findViewById(R.id.tv_title_right);
        mLeftView.setOnClickListener(v -> {
            // When the view's context is not an Activity, tapping the arrow does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        setVisibility(VISIBLE);
    }

    /**
     * Resolves the text and then goes through the CharSequence overload, so this path also
     * switches the bar to visible.
     */
    public void setTitle(int titleRes) {
        setTitle(getContext().getText(titleRes));
    }

    /** Sets the bar's background colour. */
    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setLeftDrawable(int drawableRes) {
        mLeftView.setImageResource(drawableRes);
    }

    /**
     * The right button appears only after this call; setRightBtnListener on its own does not show
     * it.
     */
    public void setRightContent(int textRes) {
        mRightView.setText(textRes);
        mRightView.setVisibility(VISIBLE);
    }

    public void setRightBtnListener(View.OnClickListener listener) {
        mRightView.setOnClickListener(listener);
    }
}
