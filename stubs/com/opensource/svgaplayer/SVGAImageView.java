// Stand-in for the SVGA animation player: an ImageView showing the still frame of an SVGA entity.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the entity's frame. There is no frame sequence, so loops, start and stop change nothing
 * on screen.
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        invalidate();
    }

    public void stopAnimation() {
    }

    /** Removes the shown frame. */
    public void clear() {
        setImageDrawable(null);
    }
}
