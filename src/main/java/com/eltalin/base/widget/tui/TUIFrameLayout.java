/*
 * A FrameLayout subclass with only the two-argument constructor, so it is created by XML
 * inflation.
 */
package com.eltalin.base.widget.tui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app's themed frame layout. */
public class TUIFrameLayout extends FrameLayout {

    public TUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
