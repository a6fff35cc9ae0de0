/*
 * Makes a round image view square by passing the width spec as both specs to the parent measure,
 * so the height gets the same mode and size as the width; an exact 200px width gives 200x200.
 */
package com.eltalin.commonwidget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.eltalin.commonwidget.RoundImageView;

/** A RoundImageView kept square: its height follows its width. */
public class RoundImageView11 extends RoundImageView {

    public RoundImageView11(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
