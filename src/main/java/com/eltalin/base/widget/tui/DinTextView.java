package com.eltalin.base.widget.tui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for counts and numbers, set in bold figures. */
public class DinTextView extends AppCompatTextView {

    public DinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
