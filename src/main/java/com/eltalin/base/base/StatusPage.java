package com.eltalin.base.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * The loading / empty / error page that base screens lay over their content, and the empty and
 * error views they hand to list adapters.
 */
public class StatusPage {

    private final Runnable mRetry;
    private ViewGroup mHolder;

    StatusPage(Runnable retry) {
        mRetry = retry;
    }

    /** Adds the (hidden) page on top of the container's content. */
    void attach(ViewGroup container) {
        mHolder = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.base_status_page, container, false);
        mHolder.setVisibility(View.GONE);
        container.addView(mHolder);
    }

    void showLoading() {
        show(LayoutInflater.from(mHolder.getContext()).inflate(R.layout.base_layout_loading, mHolder, false));
    }

    void showEmpty(int iconRes, String text) {
        show(emptyView(mHolder.getContext(), iconRes, text));
    }

    void showError(String msg) {
        show(errorView(mHolder.getContext(), msg, v -> {
            hide();
            mRetry.run();
        }));
    }

    void hide() {
        if (mHolder != null) {
            mHolder.removeAllViews();
            mHolder.setVisibility(View.GONE);
        }
    }

    private void show(View page) {
        if (mHolder == null) {
            return;
        }
        mHolder.removeAllViews();
        mHolder.addView(page);
        mHolder.setVisibility(View.VISIBLE);
    }

    /** A new empty view: the icon (or the default one) above the text (or "no data"). */
    public static View emptyView(Context context, int iconRes, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_layout_empty, null, false);
        ImageView icon = view.findViewById(R.id.base_empty_icon);
        icon.setImageResource(iconRes != 0 ? iconRes : R.drawable.base_ic_empty);
        TextView textView = view.findViewById(R.id.base_empty_text);
        textView.setText(TextUtils.isEmpty(text) ? context.getString(R.string.base_empty_data) : text);
        return view;
    }

    /** A new error view with the message and a retry button. */
    public static View errorView(Context context, String msg, View.OnClickListener retry) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_layout_error, null, false);
        TextView textView = view.findViewById(R.id.base_error_text);
        textView.setText(TextUtils.isEmpty(msg) ? context.getString(R.string.base_load_failed) : msg);
        view.findViewById(R.id.base_error_retry).setOnClickListener(retry);
        return view;
    }
}
