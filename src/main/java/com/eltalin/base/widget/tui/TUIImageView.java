package com.eltalin.base.widget.tui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The app's themed image view (selected/enabled states come from its drawable). */
public class TUIImageView extends AppCompatImageView {

    public TUIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
