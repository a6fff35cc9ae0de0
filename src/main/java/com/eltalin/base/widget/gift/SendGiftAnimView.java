package com.eltalin.base.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The area over a profile in which sent-gift animations play. */
public class SendGiftAnimView extends FrameLayout {

    public SendGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
