/*
 * An image span for emoji that centres its drawable vertically in the line and reports the
 * drawable's right edge as the span width. getSize also rewrites the line's font metrics, so the
 * line height follows the image rather than the text.
 */
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiImageSpan extends ImageSpan {

    public EmojiImageSpan(Drawable d) {
        super(d);
    }

    /**
     * Draws the drawable vertically centred within the line box from top to bottom.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Example: with top 0, bottom 60 and drawable bottom 40, the offset is (60-40)/2+0 = 10.
        // Integer division drops odd half pixels.
        canvas.translate(x, ((bottom - top) - b.getBounds().bottom) / 2 + top);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            // The line is placed around the image's centre, shifted up by a quarter of the font
            // height. For a drawable height of 40 and a font height of 48, centerY is 20, top is
            // -32 and bottom is 8.
            int top = -(centerY + fontHeight / 4);
            int bottom = centerY - fontHeight / 4;
            fm.ascent = top;
            fm.top = top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        // The span width is the right edge of the bounds. That equals the drawable width when the
        // bounds start at 0, as EmojiSpanHelper sets them.
        return rect.right;
    }
}
