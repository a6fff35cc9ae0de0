/*
 * Keeps a round image view at a 3:4 width-to-height shape by measuring the height as exactly four
 * thirds of the width spec's size.
 */
package com.eltalin.commonwidget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltalin.commonwidget.RoundImageView;

/** A RoundImageView kept at 3:4 (width:height), as portrait cards show it. */
public class RoundImageView43 extends RoundImageView {

    public RoundImageView43(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer division truncates, so a width of 301 gives a height of 401. The width spec's
        // mode is ignored, so an unspecified width of size 0 makes the height 0.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width * 4 / 3, View.MeasureSpec.EXACTLY));
    }
}
