package com.eltalin.base.widget.app;

import android.content.Context;
import android.util.AttributeSet;

/** The guild badge in list rows. */
public class UnionSmallView extends UnionView {

    public UnionSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
