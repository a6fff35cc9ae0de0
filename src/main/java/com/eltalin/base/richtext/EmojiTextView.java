/*
 * Renders chat text with inline images. Every setText passes the text through createEmojiString,
 * which finds bracketed word tokens and covers each with an image span taken from local drawables,
 * game-result drawables, gift icons, an optional subclass icon or emoji files on disk. Gift icons
 * load asynchronously through Glide; when one arrives it is cached and EmojiHandler re-sets the
 * view's own text, so the scan runs again and finds the cached bitmap. The gift list and the
 * bitmap cache are static and shared by all instances.
 */
package com.eltalin.base.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltalin.base.R;
import com.eltalin.base.richtext.entity.EmojiData;
import com.eltalin.base.richtext.entity.EmojiFatherBean;
import com.eltalin.base.richtext.entity.GiftBaseInfo;

import app.common.ValueUtils;

import com.bumptech.glide.request.RequestOptions;

import emoji.EmojiRepository;
import emoji.GameResultUtils;

import handler.WeakHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.span.WeakImageSpan;

import storage.StoragePaths;

@SuppressLint("AppCompatCustomView")
public class EmojiTextView extends TextView {

    /**
     * Gift icon cache keyed by icon URL; values are weak references, so an entry can outlive its
     * bitmap and then yield null.
     */
    public static Map<String, WeakReference<BitmapDrawable>> mWeakCatchBitmap = new HashMap<>();
    public static List<Object> mEmojis = new ArrayList<>();
    /**
     * Filled lazily from EmojiRepository the first time a gift lookup finds it empty; replacing it
     * affects every instance.
     */
    public static List<GiftBaseInfo> mGifts = new ArrayList<>();
    private ArrayList<EmojiData> expressionList;
    private Context context;
    private String mIconUrl;
    /**
     * Passed to GameResultUtils for tokens starting with "[游戏"; stays -1 until setGameResult is
     * called.
     */
    private int gameResult = -1;
    public static final int HAND_DRAWABLE_LOAD = 1;
    private EmojiHandler mHandler = new EmojiHandler(this);

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadData();
    }

    public static EmojiHandler getMessageHandler(EmojiTextView view) {
        return view.mHandler;
    }

    /**
     * Sources are tried in order: when one yields a drawable it sets the span and continue moves
     * to the next match, while a null drawable falls through to the next source. Example: "hi[男性]"
     * gets one span over indices 2 to 6.
     */
    private SpannableStringBuilder createEmojiString(CharSequence text) {
        // Null or empty text becomes an empty builder, so the superclass never receives null from
        // this path.
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile("\\[\\w+\\]");
        Matcher matcher = pattern.matcher(spannable.toString());
        while (matcher.find()) {
            String emoji = matcher.group();
            if (emoji != null) {
                if (emoji.equals("[女性]")) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_chatroom_woman);
                    if (drawable != null) {
                        setDrawableSpan(spannable, matcher, drawable);
                        continue;
                    }
                } else if (emoji.equals("[男性]")) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_chatroom_man);
                    if (drawable != null) {
                        setDrawableSpan(spannable, matcher, drawable);
                        continue;
                    }
                } else if (!emoji.equals("[xys_vip]") && !emoji.equals("[xys_svip]") && emoji.equals("[电话]")) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_chat_phone_hang_up);
                    if (drawable != null) {
                        setDrawableSpan(spannable, matcher, drawable);
                        continue;
                    }
                }
                if (emoji.equals("[视频]")) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_chat_video_hang_up);
                    if (drawable != null) {
                        setDrawableSpan(spannable, matcher, drawable);
                        continue;
                    }
                }
                if (emoji.equals("[文本]")) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_chat_emoji_text);
                    if (drawable != null) {
                        setDrawableSpan(spannable, matcher, drawable);
                        continue;
                    }
                }

                // Game tokens try the game-result drawable first and, when that yields nothing, an
                // emoji file of the same name.
                if (emoji.startsWith("[游戏")) {
                    Drawable mDrawable = getLocalGameResultDrawable(emoji);

                    if (null != mDrawable) {
                        setDrawableSpan(spannable, matcher, mDrawable);
                        continue;
                    } else {
                        mDrawable = getEmojiDrawable(emoji);
                        if (null != mDrawable) {
                            setDrawableSpan(spannable, matcher, mDrawable);
                            continue;
                        }
                    }
                }

                // The gift lookup may only start a download and return null; the text is then
                // rebuilt later by EmojiHandler.
                Drawable mDrawable = getGiftDrawable(emoji);
                if (null != mDrawable) {
                    setDrawableSpan(spannable, matcher, mDrawable);
                } else {
                    // The subclass icon is considered only when no gift drawable is found and an
                    // icon URL has been set.
                    if (!TextUtils.isEmpty(mIconUrl)) {
                        Drawable drawable = getIconDrawable();
                        if (drawable != null) {
                            setDrawableSpan(spannable, matcher, drawable);
                            continue;
                        }
                    }
                }

                mDrawable = getEmojiDrawable(emoji);
                if (null != mDrawable) {
                    setDrawableSpan(spannable, matcher, mDrawable);
                }
            }
        }
        return spannable;
    }

    /**
     * 图标drawable，默认没有，子类可覆盖
     */
    public Drawable getIconDrawable() {
        return null;
    }

    /**
     * Linear search over all emoji names; the file is decoded again on each call, and a missing
     * file calls getLoadHttp while this pass still gets null.
     */
    private Drawable getEmojiDrawable(String emoji) {
        // Guards against setText reaching here before loadData has filled the list.
        if (expressionList == null || expressionList.size() == 0) {
            return null;
        }

        for (EmojiData data : expressionList) {
            if (emoji.equals(data.getName())) {
                String mPath = StoragePaths.getEmojiDir() + File.separator + data.getFileName();
                File mFile = new File(mPath);

                if (mFile.exists()) {
                    return new BitmapDrawable(getResources(), BitmapFactory.decodeFile(mFile.getPath()));
                } else {
                    getLoadHttp();
                }
            }
        }
        return null;
    }

    /**
     * Empty hook called for each matching emoji whose file is absent; subclasses can override it
     * to fetch the file.
     */
    public void getLoadHttp() {

    }

    /**
     * Matches by substring, so a token "[AB]" matches a gift named "A"; each matching gift without
     * a cache entry starts its own Glide load, and null is returned unless a cache entry is found
     * first.
     */
    private Drawable getGiftDrawable(String emoji) {
        if (null == mGifts || mGifts.isEmpty()) {

            mGifts = EmojiRepository.getInstance().getGiftList();
        }
        if (null != mGifts && !mGifts.isEmpty()) {
            for (GiftBaseInfo giftFather : mGifts) {
                if (emoji.contains(giftFather.giftName)) {
                    final String iconUrl = giftFather.icon;

                    if (null != mWeakCatchBitmap.get(iconUrl)) {
                        WeakReference<BitmapDrawable> reference = mWeakCatchBitmap.get(iconUrl);
                        return reference.get();
                    }

                    RequestOptions options = new RequestOptions().override(40, 40).centerCrop();

                    // 异步加载礼物图标，加载完成后通过handler刷新文本
                    Glide.with(getContext())
                            .load(giftFather.icon)
                            .apply(options)
                            .into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    BitmapDrawable mDrawable = (BitmapDrawable) resource;
                                    // Caching before sending the message lets the repeated setText
                                    // find the bitmap in mWeakCatchBitmap.
                                    mWeakCatchBitmap.put(iconUrl, new WeakReference<BitmapDrawable>(mDrawable));
                                    getMessageHandler(EmojiTextView.this).sendEmptyMessage(HAND_DRAWABLE_LOAD);
                                }
                            });
                }
            }
        }
        return null;
    }

    /**
     * Tokens of length one or less yield null; any exception from the resource lookup or
     * getDrawable returns null, so the caller falls back to the emoji files.
     */
    private Drawable getLocalGameResultDrawable(String emoji) {
        try {
            Drawable mDrawable = null;
            if (emoji.length() > 1) {
                int resourceID = GameResultUtils.getResultDrawableRes(emoji, gameResult);

                mDrawable = ContextCompat.getDrawable(getContext(), resourceID);
            }

            return mDrawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(createEmojiString(text), type);
    }

    /**
     * Flattens every group's expression list into one list at construction; the list's membership
     * is fixed after that.
     */
    private void loadData() {
        List<EmojiFatherBean> emojiFatherBeanList = EmojiRepository.getInstance().getEmojiGroups();
        expressionList = new ArrayList<>();
        for (int i = 0; i < emojiFatherBeanList.size(); i++) {
            expressionList.addAll(emojiFatherBeanList.get(i).getExpressionList());
        }
    }

    /**
     * The span covers exactly the matched token; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge outside it, and no span is set when ValueUtils rejects the match bounds.
     */
    private void setDrawableSpan(SpannableStringBuilder spannable, Matcher matcher, Drawable mDrawable) {
        WeakImageSpan mImageSpan = new WeakImageSpan(mDrawable);

        if (ValueUtils.isValidAndDifferent(matcher.start(), matcher.end())) {
            spannable.setSpan(mImageSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static class EmojiHandler extends WeakHandler<EmojiTextView> {

        public EmojiHandler(EmojiTextView view) {
            super(view);
        }

        @Override
        public void handleMessage(EmojiTextView outer, Message msg) {
            switch (msg.what) {
                case HAND_DRAWABLE_LOAD:
                    // getText still carries the earlier spans, which the new builder copies, so
                    // this pass adds spans for newly cached gifts on top of them.
                    outer.setText(outer.getText());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Takes effect at the next setText; text already shown is not rebuilt.
     */
    public void setGameResult(int gameResult) {
        this.gameResult = gameResult;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }
}
