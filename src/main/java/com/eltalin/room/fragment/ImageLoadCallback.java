/*
 * Bridges an ImageLoader drawable callback to an RxJava emitter so that RoomPersonalDialog can
 * receive the loaded role icon as a Bitmap on its own stream.
 */
package com.eltalin.room.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.eltalin.imageloader.ImageLoader;

import io.reactivex.ObservableEmitter;

public class ImageLoadCallback implements ImageLoader.DrawableCallback {
    public final RoomPersonalDialog dialog;
    public final ObservableEmitter emitter;

    public ImageLoadCallback(RoomPersonalDialog dialog, ObservableEmitter emitter) {
        this.dialog = dialog;
        this.emitter = emitter;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable) {
        // The drawable is treated as a BitmapDrawable so that its Bitmap can be emitted; onNext
        // followed by onComplete makes the stream carry exactly one item on success.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        emitter.onNext(bitmapDrawable.getBitmap());
        emitter.onComplete();
    }

}
