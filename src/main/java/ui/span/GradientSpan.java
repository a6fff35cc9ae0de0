/*
 * Paints the covered text with a horizontal linear gradient, built from color strings and spread
 * from x = 0 to a given pixel width.
 */
package ui.span;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class GradientSpan extends CharacterStyle implements
        UpdateAppearance {
    public int[] colors;
    public float[] positions;
    //文字宽度
    public int width;

    public GradientSpan(String[] strs, int width) {
        colors = new int[strs.length];
        positions = new float[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Color.parseColor throws IllegalArgumentException for any string it cannot parse, so
            // one bad entry fails the whole constructor.
            colors[i] = Color.parseColor(strs[i]);
            // Stops are i / n, so the last color starts at (n-1)/n rather than 1.0. For example,
            // three colors give 0, 0.33 and 0.67, and the last color fills the rest.
            positions[i] = (float) i / colors.length;
        }
        this.width = width;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A new shader is built on every draw-state update. CLAMP extends the end colors past 0
        // and width.
        LinearGradient l = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
        ds.setShader(l);
    }
}
