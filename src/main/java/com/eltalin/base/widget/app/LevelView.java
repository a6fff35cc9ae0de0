/*
 * A pill badge in the accent colour whose text comes from base_user_level formatted with the
 * level; non-positive levels hide it.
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

/** The user level badge ("Lv.N"); a level of 0 or less hides it. */
public class LevelView extends AppCompatTextView {

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(1000);
        // The colour is fixed here; nothing later changes it.
        background.setColor(ContextCompat.getColor(context, R.color.base_accent));
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFFFFFFFF);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    public void setLevel(int level) {
        // The text is set even when the badge is hidden, so it is already current if the view is
        // shown by other means.
        setVisibility(level > 0 ? VISIBLE : GONE);
        setText(getContext().getString(R.string.base_user_level, level));
    }
}
