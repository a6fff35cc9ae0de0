// Stand-in for the SVGA animation player: a parsed animation, here a single still frame.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

/**
 * The frame SVGAParser could read; the stand-in plays no frame sequence.
 */
public class SVGAVideoEntity {
    private final Bitmap mFrame;

    public SVGAVideoEntity(Bitmap frame) {
        mFrame = frame;
    }

    public Bitmap getFrame() {
        return mFrame;
    }
}
