/*
 * Wraps Glide calls that load URLs, resources and GIFs into image views or a callback. It also
 * builds and strips the image host's thumbnail query, and clears or measures Glide's caches. Each
 * load first checks isGone, so nothing starts for an activity that is finishing or destroyed. The
 * URL helpers only edit strings, while the cache helpers work through the Glide singleton for the
 * context.
 */
package com.eltalin.imageloader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Loads pictures into views with Glide, and manages Glide's caches.
 */
public class ImageLoader {
    /**
     * getThumbnailUrl appends this as a query parameter followed by the width, and getOriginalUrl
     * searches for it to undo that.
     */
    private static final String THUMBNAIL_PARAM = "x-oss-process=image/resize,w_";

    /** Receives a picture loaded without a view. */
    public interface DrawableCallback {
        void onResourceReady(@NonNull Drawable drawable);

        void onError();
    }

    /** A view that is gone with its screen gets no load. */
    private static boolean isGone(Context context) {
        // Glide.with throws for a destroyed activity, and returning early avoids that. Other
        // contexts, such as the application, always load.
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public static void load(Context context, String url, ImageView view) {
        if (isGone(context)) return;
        Glide.with(context).load(url).into(view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        if (isGone(context)) return;
        Glide.with(context).load(resId).into(view);
    }

    public static void loadGif(Context context, int resId, ImageView view) {
        if (isGone(context)) return;
        Glide.with(context).asGif().load(resId).into(view);
    }

    public static void loadGif(Context context, String url, ImageView view) {
        if (isGone(context)) return;
        Glide.with(context).asGif().load(url).into(view);
    }

    /** A user's picture; grey while loading and when there is none. */
    public static void loadAvatar(Context context, String url, ImageView view) {
        if (isGone(context)) return;
        // One drawable serves as both placeholder and error image, so a null or failing URL stays
        // grey.
        Drawable empty = new ColorDrawable(Color.LTGRAY);
        Glide.with(context).load(url).placeholder(empty).error(empty).into(view);
    }

    /** The placeholder shows while loading and when the picture fails. */
    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholderRes) {
        if (isGone(context)) return;
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    public static void loadRoundedImage(Context context, String url, ImageView view, int radiusPx) {
        if (isGone(context)) return;
        // Glide's RoundedCorners needs a radius above 0, so a radius of 0 or less is raised to 1.
        Glide.with(context).load(url).transform(new RoundedCorners(Math.max(1, radiusPx))).into(view);
    }

    /** Loads the picture scaled to sizePx square. */
    public static void loadImage(Context context, String url, ImageView view, int sizePx) {
        if (isGone(context)) return;
        // override fixes the decoded size at sizePx by sizePx instead of the view's own size.
        Glide.with(context).load(url).override(sizePx, sizePx).into(view);
    }

    public static void loadDrawable(Context context, String url, DrawableCallback callback) {
        if (isGone(context)) return;
        // The CustomTarget is not tied to a view, so the callback receives the drawable to place
        // itself. Glide.with still ties the load to the context's lifecycle.
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onError();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** The address of the picture scaled to the width by the image host. */
    public static String getThumbnailUrl(String url, int width) {
        // A null or empty URL comes back unchanged.
        if (url == null || url.isEmpty()) return url;
        // Joins with & when the URL already has a query. For example, "a.jpg" and 200 give
        // "a.jpg?" followed by THUMBNAIL_PARAM and "200", while "a.jpg?v=1" gets "&" instead of
        // "?".
        return url + (url.contains("?") ? "&" : "?") + THUMBNAIL_PARAM + width;
    }

    /** The full-size picture of a thumbnail address. */
    public static String getOriginalUrl(String url) {
        if (url == null) return null;
        int at = url.indexOf(THUMBNAIL_PARAM);
        // at - 1 also cuts the ? or & that joins the parameter, so the thumbnail address of
        // "a.jpg" becomes "a.jpg" again. Anything after the parameter is dropped as well.
        return at < 0 ? url : url.substring(0, at - 1);
    }

    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    public static void onTrimMemory(Context context, int level) {
        // Passes the system's trim level through so that Glide frees memory in step with the
        // system.
        Glide.get(context).trimMemory(level);
    }

    /** Empties the memory cache now and the disk cache on a background thread. */
    public static void clearCache(Context context) {
        Glide.get(context).clearMemory();
        // Glide clears its disk cache only off the main thread. The thread holds the application
        // context rather than the caller's.
        Context app = context.getApplicationContext();
        new Thread(() -> Glide.get(app).clearDiskCache(), "glide-clear").start();
    }

    /** Bytes in Glide's disk cache. */
    public static long getCacheSize(Context context) {
        return sizeOf(Glide.getPhotoCacheDir(context));
    }

    /**
     * Sums file lengths recursively. A missing file counts as 0, and so does a directory whose
     * listing fails.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }
}
