package com.eltalin.base.widget.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The "in a room" badge of home cards; the room GIF plays while it is on screen. */
public class RoomOnlineAnimView extends RoomInAnimView4Jy {

    public RoomOnlineAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnim();
    }
}
