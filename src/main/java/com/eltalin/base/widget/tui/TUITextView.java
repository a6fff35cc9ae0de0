package com.eltalin.base.widget.tui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's themed text view (selected/enabled states come from its colours and background). */
public class TUITextView extends AppCompatTextView {

    public TUITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
