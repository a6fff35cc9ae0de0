// Stand-in for the SVGA animation player: draws the entity's still frame scaled to its bounds.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity mVideoItem;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SVGADrawable(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    /** The dynamic layers have no place in a still frame (see SVGADynamicEntity). */
    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        // This stub drops the dynamic entity, whereas the library's drawable draws its texts and
        // images over the named layers.
        this(videoItem);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = mVideoItem.getFrame();
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        Bitmap frame = mVideoItem.getFrame();
        return frame != null ? frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        Bitmap frame = mVideoItem.getFrame();
        return frame != null ? frame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
