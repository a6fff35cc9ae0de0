/*
 * Draws an inline image span whose drawable is held only through a weak reference and refetched on
 * demand, sized from the paint's font spacing. getSize and draw both go through getCachedDrawable,
 * so whichever runs first creates and caches the drawable. When the spanned text begins with an
 * ellipsis or a two-dot leader, draw prints that text instead of the image.
 */
package ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 使用drawable的弱引用，页面销毁时无法绘制的情况下能回收图片而不引起内存泄露
 */

public class WeakImageSpan extends ImageSpan {

    public static final char[] ellipsis = {'\u2026'}; //省略号，用于折叠
    /**
     * Each array holds one character, which draw compares against the first character of the
     * spanned text.
     */
    public static final char[] twoDotLeader = {'\u2025'};

    public WeakImageSpan(Drawable d) {
        super(d);
    }

    public WeakReference<Drawable> drawableRef;

    /**
     * 取缓存的drawable，已被回收时重新获取并按字体高度设置边界
     */
    public final Drawable getCachedDrawable(final Paint paint) {
        Drawable d = null;

        if (drawableRef != null) {
            d = drawableRef.get();
        }

        if (d == null) {
            d = getDrawable();
            // getFontMetricsInt(null) returns the recommended line spacing, so the drawable
            // becomes a square of that side. For example, a spacing of 40 gives bounds 0,0,40,40.
            d.setBounds(new Rect(0, 0, paint.getFontMetricsInt(null), paint.getFontMetricsInt(null)));
            // Only a weak reference is kept, so once the drawable is collected, the next call
            // fetches and sizes it again.
            drawableRef = new WeakReference<>(d);
        }

        return d;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // Requires start < end, because charAt(0) is read on the next line.
        String s = text.toString().substring(start, end);

        if (ellipsis[0] == s.charAt(0) || twoDotLeader[0] == s.charAt(0)) {//文字折叠如果有省略号就不用画图了
            // Both branches call save, which keeps the single restore at the end balanced.
            canvas.save();
            canvas.drawText(s, x, y, paint);
        } else {
            final Drawable b = getCachedDrawable(paint);
            canvas.save();
            Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fm);
            // Shifts the origin from the baseline y up by the ascent, so the square's top aligns
            // with the top of the text's ascent.
            canvas.translate(x, y + fm.ascent);
            // Only a BitmapDrawable whose bitmap exists and is not recycled gets drawn; any other
            // drawable type draws nothing.
            if (b instanceof BitmapDrawable) {
                if (((BitmapDrawable) b).getBitmap() != null && !((BitmapDrawable) b).getBitmap().isRecycled()) {
                    b.draw(canvas);
                }
            }
        }
        canvas.restore();
    }


    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable(paint);

        Rect rect = d.getBounds();

        // Copies the paint's own font metrics into fm, so the image takes the text's line height
        // instead of its own.
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fontMetricsInt);
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top =fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;
        }
        // The advance width is the right bound set when the drawable was fetched, which is the
        // font line spacing.
        return rect.right;
    }

}
