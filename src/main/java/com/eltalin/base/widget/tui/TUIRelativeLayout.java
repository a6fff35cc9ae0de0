package com.eltalin.base.widget.tui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The app's themed relative layout (its selected state comes from its background). */
public class TUIRelativeLayout extends RelativeLayout {

    public TUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
