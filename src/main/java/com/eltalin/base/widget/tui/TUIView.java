package com.eltalin.base.widget.tui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The app's themed plain view (backgrounds and states come from the layout). */
public class TUIView extends View {

    public TUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
