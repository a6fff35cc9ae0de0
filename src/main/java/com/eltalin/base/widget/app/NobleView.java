package com.eltalin.base.widget.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.eltalin.imageloader.ImageLoader;

/** The noble medal image, loaded from its url; hidden when there is none. */
public class NobleView extends AppCompatImageView {

    public NobleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.load(getContext(), url, this);
    }
}
