/*
 * Styles a text view as a badge, with centred white text on a rounded background filled with the
 * badge colour.
 */
package com.eltalin.commonwidget.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.eltalin.base.R;

/** A small red round badge that shows a count or a dot. */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.base_badge));
        // A radius far larger than any badge's half height fully rounds the short sides. A square
        // view becomes a circle and a wide one becomes a pill.
        background.setCornerRadius(1000);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }
}
