// Stand-in for the SVGA animation player: texts and images meant for named layers of an animation.
package com.opensource.svgaplayer;

import android.text.StaticLayout;

/**
 * The stand-in's entities are still frames without layers, so a replacement has nowhere to go and
 * is not kept.
 */
public class SVGADynamicEntity {
    public void setDynamicText(StaticLayout layout, String forKey) {
    }

    public void setDynamicImage(String url, String forKey) {
    }
}
