package com.eltalin.base.widget.app;

import android.content.Context;
import android.util.AttributeSet;

/** A level icon given by the server as an image url; hidden when there is none. */
public class LevelUrlView extends NobleView {

    public LevelUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
