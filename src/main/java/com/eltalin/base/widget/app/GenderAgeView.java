/*
 * A pill-shaped, white-on-colour badge whose background colour and sign come from the gender code,
 * with the age appended when known.
 */
package com.eltalin.base.widget.app;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.eltalin.base.R;

/**
 * A small badge with the gender sign and the age, blue for men (gender 1) and pink for women.
 */
public class GenderAgeView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public GenderAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius far larger than the badge height turns the background into a pill.
        mBackground.setCornerRadius(1000);
        setBackground(mBackground);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFFFFFFFF);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    public void setGenderAge(int gender, int age) {
        // Any gender other than 1, including 0 or unknown codes, gets the female colour and sign.
        boolean male = gender == 1;
        mBackground.setColor(ContextCompat.getColor(getContext(), male ? R.color.base_male : R.color.base_female));
        // The age appears only when positive: (1, 23) gives "♂ 23", and (2, 0) gives just "♀".
        setText((male ? "♂" : "♀") + (age > 0 ? " " + age : ""));
    }
}
