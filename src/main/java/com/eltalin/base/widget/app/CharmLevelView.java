/*
 * A pill-shaped, white-on-colour text badge. setLevel picks the background colour and format
 * string by type and hides the badge for non-positive levels.
 */
package com.eltalin.base.widget.app;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.eltalin.base.R;

/**
 * A level badge: type 1 is the charm level (pink), type 2 the wealth level (gold). A level of 0 or
 * less hides it.
 */
public class CharmLevelView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public CharmLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius far larger than any badge height rounds both ends fully, giving a pill shape.
        mBackground.setCornerRadius(1000);
        setBackground(mBackground);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFFFFFFFF);
        // 5dp of horizontal padding converted to pixels for the screen density; there is no
        // vertical padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    public void setLevel(int level, int type) {
        if (level <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Any type other than 2 falls back to the charm colour and string.
        boolean wealth = type == 2;
        mBackground.setColor(ContextCompat.getColor(getContext(), wealth ? R.color.base_wealth : R.color.base_charm));
        setText(getContext().getString(wealth ? R.string.base_wealth_level : R.string.base_charm_level, level));
    }
}
