/*
 * Static view helpers: a tap throttle with one shared timestamp, a text listener that reports only
 * finished edits, and an SVGA loader that fetches from a URL.
 */
package app.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Small view helpers: repeated-tap guard, text change callback, SVGA loading.
 */
public class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * One value serves every caller, so a tap on one view within 500 ms of an accepted tap on
     * another view also counts as fast.
     */
    private static long sLastClickTime;

    /** True when the previous tap was less than 500 ms ago; such a tap is to be dropped. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < MIN_CLICK_INTERVAL;
        // Only accepted taps move the window: taps at t, t+300 and t+600 give false, true, false,
        // because t+600 is measured from t, not from t+300.
        if (!fast) {
            sLastClickTime = now;
        }
        return fast;
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence text);
    }

    public static void addTextChangedListener(EditText editText, OnTextChanged listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the finished text is passed on; the before and during callbacks do nothing.
                listener.onTextChanged(s);
            }
        });
    }

    /** Plays the SVGA at the URL in the view, looping. */
    public static void loadSvga(Context context, String url, SVGAImageView view) {
        try {
            // A malformed URL is only printed, and a decode error leaves the view as it was.
            new SVGAParser(context).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    view.setVideoItem(videoItem);
                    view.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
