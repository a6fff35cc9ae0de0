/*
 * Shows an animated GIF together with a status text, and controls whether the GIF plays. startAnim
 * either resumes a GIF already in the ImageView or loads the GIF resource into it. stopAnim pauses
 * a running GIF, and detaching from the window stops it.
 */
package com.eltalin.base.widget.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.eltalin.base.R;
import com.eltalin.imageloader.ImageLoader;

public class RoomInAnimView4Jy extends LinearLayout {

    public final Context context;

    public ImageView gifView;
    public TextView statusView;

    public RoomInAnimView4Jy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        initViews();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
    }

    public void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_roomin_anim_view_4jy, this, true);
        gifView = findViewById(R.id.room_ing_iv);
        statusView = findViewById(R.id.tv_status);
    }

    public void startAnim() {
        if ( gifView != null) {

            // If a GifDrawable is already set, it is resumed in place rather than reloaded; start
            // is skipped when it is already running.
            if (gifView.getDrawable() instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) gifView.getDrawable();
                if (!gifDrawable.isRunning())
                    gifDrawable.start();
            } else{
                // Any other drawable, including none, means the GIF is not in the view yet, so
                // ImageLoader is asked to load gif_room_ing into it.
                ImageLoader.loadResource(getContext(), R.mipmap.gif_room_ing, gifView);
            }
        }
    }

    public void stopAnim() {
        if ( gifView != null) {
            if (gifView.getDrawable() instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) gifView.getDrawable();
                if (gifDrawable.isRunning())
                    gifDrawable.stop();
            }
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the GIF when the view leaves the window, so a running GifDrawable is halted on
        // detach.
        stopAnim();
    }

    public void setStatus(String status) {
        // statusView is assigned by initViews during construction.
        statusView.setText(status);
    }
}
