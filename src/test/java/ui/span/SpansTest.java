/*
 * Checks span classes on their own, with no TextView. It covers GradientSpan's parsed colours,
 * stops and shader; the sizes and font metrics that EmojiImageSpan and WeakImageSpan report;
 * WeakImageSpan's draw leaving the canvas save count unchanged; and TagSpan's getters after the
 * span is stored in and fetched back from a SpannableString.
 */
package ui.span;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;

import emoji.EmojiImageSpan;
import emoji.TagSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The spans that style rich text: gradient colour, emoji images and tags. */
@RunWith(RobolectricTestRunner.class)
public class SpansTest {

    @Test
    public void gradientSpanPaintsTextWithAHorizontalGradient() {
        // The middle of three colours is expected at stop 1/3, not 0.5.
        GradientSpan span = new GradientSpan(new String[]{"#FF0000", "#00FF00", "#0000FF"}, 90);
        assertEquals(Color.parseColor("#00FF00"), span.colors[1]);
        assertEquals(1f / 3, span.positions[1], 0.0001f);
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        assertTrue(paint.getShader() instanceof LinearGradient);
    }

    @Test
    public void emojiImageSpanTakesImageWidthAndCentresTheLine() {
        ColorDrawable drawable = new ColorDrawable(Color.RED);
        drawable.setBounds(0, 0, 40, 40);
        EmojiImageSpan span = new EmojiImageSpan(drawable);
        Paint paint = new Paint();
        paint.setTextSize(48);
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // A quarter of the font's line height, rounded down by integer division. The 40 px image
        // box is centred on zero and then raised by that quarter: if bottom - top were 56, quarter
        // would be 14, giving an expected top of -34 and bottom of 6.
        int quarter = (font.bottom - font.top) / 4;

        // The width is the drawable's 40 px bound, whatever the 48 px text size.
        assertEquals(40, span.getSize(paint, "[a]", 0, 3, fm));
        assertEquals(-(20 + quarter), fm.top);
        assertEquals(20 - quarter, fm.bottom);
    }

    @Test
    public void weakImageSpanIsSizedToTheFontAndKeepsTheLineHeight() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        WeakImageSpan span = new WeakImageSpan(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap));
        Paint paint = new Paint();
        paint.setTextSize(30);
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();

        // The width is expected to equal the paint's recommended line spacing, which
        // getFontMetricsInt(null) returns, and not the bitmap's 8 px width.
        int width = span.getSize(paint, "[x]", 0, 3, fm);

        assertEquals(paint.getFontMetricsInt(null), width);
        // The ascent written into fm equals the font's own ascent, so the line keeps its height.
        assertEquals(paint.getFontMetricsInt().ascent, fm.ascent);
        assertNotNull(span.drawableRef.get());
        // a folded span (starting with an ellipsis) is drawn as text, and draw keeps save/restore paired
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        int saves = canvas.getSaveCount();
        span.draw(canvas, "\u2026x", 0, 2, 0, 0, 30, 40, paint);
        span.draw(canvas, "[x]", 0, 3, 0, 0, 30, 40, paint);
        assertEquals(saves, canvas.getSaveCount());
    }

    @Test
    public void tagSpanCarriesItsTagInsideTheText() {
        SpannableString text = new SpannableString("hello @ann");
        // The span is built with 2 and 5, and the priority read back is 5.
        TagSpan tag = new TagSpan("@ann", "title", "sub", 2, 5);
        text.setSpan(tag, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TagSpan[] found = text.getSpans(0, text.length(), TagSpan.class);
        assertEquals(1, found.length);
        assertEquals("@ann", found[0].getText());
        assertEquals("title", found[0].getTitle());
        assertEquals(5, found[0].getPriority());
        // getStartOffset is null even though the span sits at 6 to 10, so it is not taken from the
        // span's place in the text.
        assertNull(found[0].getStartOffset());
    }
}
