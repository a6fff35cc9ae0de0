/*
 * Describes one replaceable slot in an SVGA animation: which key to fill, with what value, and how
 * to style text.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One dynamic SVGA slot: type 0 puts text, 1 an image, at key.
 */
public class SvgaParam {

    /**
     * Not checked against 0 or 1; any other int is stored as given.
     */
    private int type;
    private String key;
    private String value;
    /**
     * Styling for text slots, held as a String, so any colour parsing happens where the value is
     * applied.
     */
    private String textColor;
    /**
     * A float that reads 0.0 when never set.
     */
    private float textSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
