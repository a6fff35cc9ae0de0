package com.eltalin.base.widget.app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The "in a room" badge of list rows: the room GIF with a status word on a given background. */
public class RoomInAnimView extends RoomInAnimView4Jy {

    public RoomInAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void showStatus(int backgroundRes, String status) {
        setBackgroundResource(backgroundRes);
        setStatus(status);
        startAnim();
    }
}
