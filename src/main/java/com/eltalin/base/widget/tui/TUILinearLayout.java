/*
 * A LinearLayout subclass with only the two-argument constructor, so it is created by XML
 * inflation.
 */
package com.eltalin.base.widget.tui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app's themed linear layout. */
public class TUILinearLayout extends LinearLayout {

    public TUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
