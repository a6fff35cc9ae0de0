// Stand-in for the SVGA animation player: fetches a file and reads it only when it is a still image.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the URL on a background thread and answers on the main thread. Data that decodes as a
 * still image becomes a one-frame entity; SVGA movie data, which this stand-in cannot read, and
 * failed fetches report onError.
 */
public class SVGAParser {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            Bitmap frame = null;
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                byte[] data = out.toByteArray();
                frame = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap decoded = frame;
            mMainHandler.post(() -> {
                if (decoded == null) {
                    callback.onError();
                } else {
                    callback.onComplete(new SVGAVideoEntity(decoded));
                }
            });
        }, "svga-parser").start();
    }

    /** The result of a decode. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
