/*
 * An AppCompatEditText subclass with only the two-argument constructor, so it is created by XML
 * inflation.
 */
package com.eltalin.base.widget.tui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's themed input field. */
public class TUIEditText extends AppCompatEditText {

    public TUIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
