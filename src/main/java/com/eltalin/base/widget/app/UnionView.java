/*
 * A pill badge with a fixed label and colour, both set once at construction. setInfo only toggles
 * visibility on whether a bean is present; it reads none of the bean's contents.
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
import com.eltalin.base.network.entity.mine.union.UnionBean;

/** The guild badge: shown while the user belongs to a guild (society). */
public class UnionView extends AppCompatTextView {

    public UnionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius far larger than the badge height makes a pill-shaped background.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(1000);
        background.setColor(ContextCompat.getColor(context, R.color.base_union));
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFFFFFFFF);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setText(R.string.base_union);
    }

    public void setInfo(UnionBean union) {
        // Only null hides it; any non-null bean shows the same fixed label.
        setVisibility(union == null ? GONE : VISIBLE);
    }
}
