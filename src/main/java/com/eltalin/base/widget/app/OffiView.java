/*
 * Displays a remote image at a fixed height, with the width following the image's aspect ratio.
 * setUrl or showImage stores the target height, then an RxJava Observable runs loadBitmap on the
 * io scheduler. There a Glide request reports its bitmap through BitmapLoadListener into the
 * emitter. The bitmap is delivered on the main thread, where the ImageView's layout params are
 * resized and the view is made visible. An empty URL hides the whole view instead of loading.
 */
package com.eltalin.base.widget.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.eltalin.base.R;

import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import util.ScreenUtils;

public class OffiView extends LinearLayout {

    public View container;
    public LinearLayout layout;
    public ImageView imageView;

    public Context context;

    public OffiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        initViews();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
    }

    /**
     * Target height of the image in pixels. showImage writes it before the load starts, and it is
     * read back on the main thread when the bitmap arrives.
     */
    public int imageHeight;

    public final void initViews() {
        container = LayoutInflater.from(context).inflate(R.layout.layout_offi, this, true);
        layout = (LinearLayout) container.findViewById(R.id.item_layout);
        imageView = (ImageView) container.findViewById(R.id.offi_iv);
    }

    public void showImage(String url, int imageHeight) {
        // The height is stored even when url is empty; in that case the view is hidden and no load
        // starts.
        this.imageHeight = imageHeight;
        if (TextUtils.isEmpty(url)) {
            setVisibility(View.GONE);
            return;
        }

        Observable.<Bitmap>create(emitter -> {
            loadBitmap(url, emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // scale the image to the target height, keeping its aspect ratio
                        try {
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setMinimumFractionDigits(2);
                            // Ratio of bitmap height to target height, formatted as a string with
                            // at least two fraction digits and parsed back below. For example, a
                            // 60x30 bitmap at height 14 gives 30/14 = 2.1428…, which formats as
                            // 2.143 with the default maximum of three fraction digits.
                            String rate = nf.format((float) bitmap.getHeight() / getImageHeight(OffiView.this));
                            // The width keeps the aspect ratio: 60 / 2.143 = 27.99, truncated to
                            // 27 pixels.
                            int width = (int) (bitmap.getWidth() / Double.parseDouble(rate));
                            // The cast relies on the ImageView's layout params being LinearLayout
                            // params. Any exception in this block is caught below and the image is
                            // then not shown.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getImageView(OffiView.this).getLayoutParams();
                            lp.height = getImageHeight(OffiView.this);
                            lp.width = width;
                            getImageView(OffiView.this).setLayoutParams(lp);
                            getImageView(OffiView.this).setImageBitmap(bitmap);
                            setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
    public static int getImageHeight(OffiView view) {
        return view.imageHeight;
    }
    public static ImageView getImageView(OffiView view) {
        return view.imageView;
    }

    /**
     * Runs inside Observable.create on the io scheduler. submit() starts the Glide load and the
     * listener feeds the emitter later, so this method returns before the bitmap exists.
     */
    private void loadBitmap(final String url, final ObservableEmitter<Bitmap> emitter) throws Exception {
        Glide.
                with(getContext())
                .asBitmap()
                .load(url)
                .listener(new BitmapLoadListener(OffiView.this, emitter))
                .submit();
    }

    public void setUrl(String content) {
        if (TextUtils.isEmpty(content)) {
            setVisibility(View.GONE);
            return;
        }
        // getHeight() is 0 until the view has been laid out, so a call made before layout falls
        // back to ScreenUtils.dp2px(14) as the target height.
        int h = getHeight();
        if (h == 0) {
            h = ScreenUtils.dp2px(14);
        }
        showImage(content, h);
    }
}
