/*
 * Bridges a Glide bitmap request into an RxJava stream. When the bitmap is ready, it is pushed to
 * the emitter as a single item followed by completion. Returning false from both callbacks leaves
 * Glide's own target handling in place.
 */
package com.eltalin.base.widget.app;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import io.reactivex.ObservableEmitter;

public class BitmapLoadListener implements RequestListener<Bitmap> {
    public final OffiView offiView;
    /**
     * Emitter of the Observable that is waiting for this load; it is written to only from
     * onResourceReady.
     */
    public final ObservableEmitter<Bitmap> emitter;

    public BitmapLoadListener(OffiView offiView, ObservableEmitter<Bitmap> emitter) {
        this.offiView = offiView;
        this.emitter = emitter;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Emitting and then completing means at most one bitmap reaches the subscriber, because
        // the emitter ignores calls made after onComplete.
        emitter.onNext(resource);
        emitter.onComplete();
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

        return false;

    }
}
