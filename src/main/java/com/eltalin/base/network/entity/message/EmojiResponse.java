/*
 * Mirrors a nested payload: the outer object holds one Thumb, and that Thumb holds one image
 * address string.
 */
package com.eltalin.base.network.entity.message;

/** An emoji message payload; thumb.gif is the animated image. */
public class EmojiResponse {
    /**
     * Null until set, so getThumb().getGif() fails unless thumb is checked first.
     */
    private Thumb thumb;

    public Thumb getThumb() {
        return thumb;
    }

    public void setThumb(Thumb thumb) {
        this.thumb = thumb;
    }

    public static class Thumb {
        private String gif;

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }
    }
}
