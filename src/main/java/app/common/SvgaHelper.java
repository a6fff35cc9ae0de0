/*
 * Turns a JSON list of SvgaParam entries into an SVGADynamicEntity that replaces named layers of
 * an SVGA animation with text or images. Also supplies a parser callback that plays the loaded
 * animation with that entity when one can be built. An empty or unparsable parameter string makes
 * buildDynamicItem return null, and the callback then plays the plain animation.
 */
package app.common;

import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.opensource.svgaplayer.SVGAImageView;
import com.eltalin.base.network.entity.chatroom.SvgaParam;

import java.util.ArrayList;
import java.util.List;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaHelper {

    /**
     * Creates a parse callback that plays the loaded animation, with the dynamic text and image layers built from the params
     */
    public static SVGAParser.ParseCompletion createLoadCallback(SVGAImageView imageView, final String url) {
        return (new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The url argument is parsed as the parameter JSON, not fetched. A null result
                // means the video item is shown without dynamic layers.
                SVGADynamicEntity dynamicItem = parseParams(url);
                if (dynamicItem != null) {
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);
                    imageView.setImageDrawable(drawable);

                } else {
                    imageView.setVideoItem(videoItem);
                }
                // The animation starts in both branches.
                imageView.startAnimation();

            }

            // Parse failures leave the view untouched.
            @Override
            public void onError() {

            }
        });
    }


    /**
     * Build dynamic animation elements from the params, with centered text
     */
    public static SVGADynamicEntity parseParams(String url) {
        return buildDynamicItem(url,Layout.Alignment.ALIGN_CENTER);
    }

    /**
     * Set svga content parameters
     */
    public static SVGADynamicEntity buildDynamicItem(String svgaParam, Layout.Alignment alignment) {
        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(svgaParam) || svgaParam.length() <= 0) {
            return null;
        }
        try {
            // Any parse error, invalid color string or null value throws into the catch and
            // returns null, so one bad entry discards every dynamic layer.
            List<SvgaParam> list = JSON.parseObject(svgaParam,new TypeReference<ArrayList<SvgaParam>>(){});
            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
            for (SvgaParam svgaParams : list) {
                // Type 0 draws text and type 1 sets an image from the value string; other types
                // are skipped.
                switch (svgaParams.getType()) {
                    case 0://text

                        TextPaint textPaint = new TextPaint();
                        textPaint.setColor(Color.parseColor(svgaParams.getTextColor()));
                        textPaint.setTextSize( svgaParams.getTextSize());
                        // The layout spans the whole value string; a multiplier of 1.0 with 0.0
                        // extra keeps default line spacing, and the entry's key names the layer to
                        // replace.
                        StaticLayout staticLayout = new StaticLayout(svgaParams.getValue(), 0, svgaParams.getValue().length(), textPaint, 0, alignment, 1.0f,
                                0.0f, false);
                        dynamicItem.setDynamicText(staticLayout, svgaParams.getKey());
                        break;

                    case 1://image
                        dynamicItem.setDynamicImage(svgaParams.getValue(), svgaParams.getKey());
                        break;
                }
            }
            return dynamicItem;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
