/*
 * Shows a VIP badge image at a target height, with its width following the image's aspect ratio.
 * Each setVipInfo overload takes an icon URL from its own entity type, records in empty whether
 * there is one, and either hides the view or passes the URL to setVipUrl. setVipUrl resolves a
 * target height and loads the bitmap through Glide inside an RxJava Observable subscribed on the
 * io scheduler. On the main thread it then resizes and shows the ImageView. setVipIcon shows a
 * local resource at a fixed size instead.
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
import com.bumptech.glide.request.target.Target;
import com.eltalin.base.R;
import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.chatroom.ChatRoomVip;
import com.eltalin.base.network.entity.sayu.NearBySayuVip;
import com.eltalin.base.network.entity.sayu.sayhi.SayHiVipInfo;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.load.engine.GlideException;

import java.text.NumberFormat;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import util.ScreenUtils;

public class VipView extends LinearLayout {
    public View container;
    public ImageView iconView;
    /**
     * True when the latest setVipInfo call had no icon URL. onNext reads it through isEmpty so
     * that a load started earlier does not reveal a view that has since been hidden.
     */
    public boolean empty = false;


    public Context context;

    public VipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        initViews();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
    }

    public final void initViews() {
        container = LayoutInflater.from(context).inflate(R.layout.layout_vip, this, true);
        iconView = (ImageView) container.findViewById(R.id.vip_iv);
    }

    public void setVipIcon(int icon) {
        // Sets a square size from the dp_20 dimension instead of scaling to the drawable's ratio;
        // the empty flag is not changed here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        lp.height = (int) getResources().getDimension(R.dimen.dp_20);
        lp.width = (int) getResources().getDimension(R.dimen.dp_20);
        iconView.setLayoutParams(lp);
        iconView.setImageResource(icon);
        setVisibility(View.VISIBLE);
    }

    public void setVipInfo(VipEntity vipInfo) {

        // A null entity and an empty icon URL both count as empty, and either one hides the view
        // without loading.
        empty = vipInfo == null || TextUtils.isEmpty(vipInfo.getVipIcon());
        if (empty) {
            setVisibility(View.GONE);
            return;
        }
        setVipUrl(vipInfo.getVipIcon());
    }


    /**
     * 仅在 vip 图标不为空时设置 vip 状态
     */
    public void setVipInfoDefult(VipEntity vip) {

        // Unlike setVipInfo, a null or iconless entity is ignored here, so visibility and the
        // empty flag keep their previous values.
        if (vip != null && !TextUtils.isEmpty(vip.getVipIcon())) {
            setVipInfo(vip);
        }
    }


    public void setVipUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setVisibility(View.GONE);
            return;
        }
        // getHeight() is 0 before layout, so the target height falls back to
        // ScreenUtils.dp2px(14); once the view is laid out, its current height is reused.
        int h = getHeight();
        if (h == 0) {
            h = ScreenUtils.dp2px(14);
        }
        // Stored in a field because the Observer reads it later, on the main thread, through
        // getImageHeight.
        imageHeight = h;

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Runs on the io scheduler. submit() starts the request, and the listener below
                // pushes the bitmap into the emitter once Glide has it.
                Glide.
                        with(getContext())
                        .asBitmap()
                        .load(url)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Emitting and then completing means at most one bitmap reaches
                                // onNext per call; returning false keeps Glide's default target
                                // handling.
                                emitter.onNext(resource);
                                emitter.onComplete();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                return false;

                            }
                        })
                        .submit();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Drops the bitmap if a later setVipInfo call marked the view empty while
                        // this load was in flight.
                        if (isEmpty(VipView.this)) return;
                        // scale the icon to the target height, keeping its aspect ratio
                        try {
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setMinimumFractionDigits(2);
                            // For example, a 48x24 icon at target height 14 gives 24/14 =
                            // 1.714285…, formatted with at least two and, by default, at most
                            // three fraction digits as 1.714.
                            String rate = nf.format((float) bitmap.getHeight() / getImageHeight(VipView.this));
                            // 48 / 1.714 = 28.004…, truncated to 28 pixels wide.
                            int width = (int) (bitmap.getWidth() / Double.parseDouble(rate));
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getIconView(VipView.this).getLayoutParams();
                            lp.height = getImageHeight(VipView.this);
                            lp.width = width;
                            getIconView(VipView.this).setLayoutParams(lp);
                            getIconView(VipView.this).setImageBitmap(bitmap);
                            // Reached only if nothing above threw; an exception is swallowed
                            // below, leaving the view's visibility as it was.
                            setVisibility(View.VISIBLE);
                        } catch (Exception e) {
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


    /**
     * Target height of the badge in pixels, written by setVipUrl before each load.
     */
    public int imageHeight;

    public static int getImageHeight(VipView view) {
        return view.imageHeight;
    }

    public static ImageView getIconView(VipView view) {
        return view.iconView;
    }

    public static boolean isEmpty(VipView view) {
        return view.empty;
    }

    public void setVipInfo(NearBySayuVip vip) {
        empty = vip == null || TextUtils.isEmpty(vip.getVipIcon());
        if (empty) {
            setVisibility(View.GONE);
            return;
        }
        setVipUrl(vip.getVipIcon());
    }

    public void setVipInfo(ChatRoomVip vip) {
        empty = vip == null || TextUtils.isEmpty(vip.getVipIcon());
        if (empty) {
            setVisibility(View.GONE);
            return;
        }
        setVipUrl(vip.getVipIcon());
    }

    /**
     * A bare URL: only emptiness is checked before loading.
     */
    public void setVipInfo(String thumbUrl) {
        empty = TextUtils.isEmpty(thumbUrl);
        if (empty) {
            setVisibility(View.GONE);
            return;
        }
        setVipUrl(thumbUrl);
    }

    public void setVipInfo(SayHiVipInfo sayHiVipInfo) {
        // This entity exposes its URL through getIconUrl rather than getVipIcon, but it is handled
        // the same way as the other overloads.
        empty = sayHiVipInfo == null || TextUtils.isEmpty(sayHiVipInfo.getIconUrl());
        if (empty) {
            setVisibility(View.GONE);
            return;
        }
        setVipUrl(sayHiVipInfo.getIconUrl());
    }
}
