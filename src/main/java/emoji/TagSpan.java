/*
 * A marker span that carries tag data attached to text: text, title, subtitle, type, priority,
 * flags and start/end offsets. Both paint callbacks are empty, so it changes neither how the text
 * is drawn nor how it is measured. It is Serializable, so the span can be serialized together with
 * its fields.
 */
package emoji;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.io.Serializable;

public class TagSpan extends MetricAffectingSpan implements Serializable {

    /**
     * Empty on purpose for the span's role: the paint is left untouched for drawing and for
     * measuring.
     */
    @Override
    public void updateDrawState(TextPaint tp) {

    }

    @Override
    public void updateMeasureState(TextPaint tp) {

    }

    public String title;
    public String subtitle;
    public String text;
    /**
     * The boxed offsets stay null until their setters are called; no constructor sets them.
     */
    public Integer startOffset;
    public Integer endOffset;
    public int type;//标示类型
    public int priority;
    /**
     * flags has a getter but no setter or constructor argument here, so it stays 0 unless the
     * public field is assigned directly.
     */
    public int flags;

    public TagSpan(String text) {
        this.text = text;
    }

    public Integer getEndOffset() {
        return endOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPriority() {
        return priority;
    }

    public String getText() {
        return text;
    }

    public int getFlags() {
        return flags;
    }

    public Integer getStartOffset() {
        return startOffset;
    }

    public int getType() {
        return type;
    }

    public void setEndOffset(Integer endOffset) {
        this.endOffset = endOffset;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStartOffset(Integer startOffset) {
        this.startOffset = startOffset;
    }

    public TagSpan(String title, String subtitle, String text, int type) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.type = type;
    }

    /**
     * The argument order differs from the four-argument constructor: text comes first here, while
     * title comes first there. Callers must match the order of the constructor they use.
     */
    public TagSpan(String text, String title, String subtitle, int type, int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.type = type;
        this.priority = priority;
    }
}
