/*
 * Forces a square measurement by using the width for both dimensions. Its UiHelper works as a
 * builder: it stores a colour until apply() creates a new rounded background and sets it on the
 * layout.
 */
package com.eltalin.base.widget.tui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/** A square relative layout whose rounded background colour is set through getUiHelper(). */
public class TUIRelativeLayout11 extends RelativeLayout {

    private final UiHelper mUiHelper = new UiHelper();

    public TUIRelativeLayout11(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiHelper getUiHelper() {
        return mUiHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so a 120dp width yields a 120dp height
        // and any height from the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /** Collects background settings; apply() puts them on the layout. */
    public class UiHelper {
        /**
         * Stays 0, which is fully transparent, if apply() runs before any colour is set.
         */
        private int mBackgroundColor;

        public UiHelper setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        public void apply() {
            // Each apply() builds a fresh drawable with 8dp corners; calling setBackgroundColor
            // without apply() changes nothing on screen.
            GradientDrawable background = new GradientDrawable();
            background.setColor(mBackgroundColor);
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
            TUIRelativeLayout11.this.setBackground(background);
        }
    }
}
