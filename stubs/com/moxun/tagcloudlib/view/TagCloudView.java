// Stand-in for the TagCloudView library: lays the adapter's views out on a sphere seen from the front and reports taps.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each tag sits on a point of an even spiral over a sphere, projected onto the view: tags at the
 * back are drawn smaller and fainter. The cloud does not turn.
 */
public class TagCloudView extends ViewGroup {
    private OnTagClickListener mOnTagClickListener;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the tags with the adapter's views. */
    public void setAdapter(TagsAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(getContext(), i, this);
            view.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onItemClick(this, v, position);
                }
            });
            addView(view);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        float centerX = (r - l) / 2f;
        float centerY = (b - t) / 2f;
        float radius = Math.min(centerX, centerY) * 0.75f;
        for (int i = 0; i < count; i++) {
            // Spiral point i of count: height from 1 down to -1, turning by the golden angle.
            double z0 = count == 1 ? 0 : 1 - 2.0 * i / (count - 1);
            double ring = Math.sqrt(1 - z0 * z0);
            double angle = i * Math.PI * (3 - Math.sqrt(5));
            float x = (float) (ring * Math.cos(angle));
            float depth = (float) (ring * Math.sin(angle));
            float scale = 0.6f + 0.4f * (depth + 1) / 2;
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = Math.round(centerX + x * radius - w / 2f);
            int top = Math.round(centerY - (float) z0 * radius - h / 2f);
            child.layout(left, top, left + w, top + h);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(scale);
            child.setTranslationZ(depth);
        }
    }

    /** Receives a tap on a tag. */
    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }
}
