/*
 * Shows a user id with a label icon, or a placeholder text when the id is absent. setUid chooses
 * between three looks. A positive id uses the shared TypefaceManager typeface plus one of two
 * icon-and-color pairs, picked by isLiangCopy. Zero and negative ids show the placeholder with the
 * label hidden and defaultIdColor as the text color.
 */
package com.eltalin.base.widget.app;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltalin.base.R;

import font.TypefaceManager;

/**
 * 专门处理用户的Uid显示
 */
public class ShineUidView  extends LinearLayout {

    public final Context context;
    public TextView uidView;
    public ImageView labelView;

    /**
     * Color of the placeholder text. Only setUid reads it, so changing it through
     * setDefaultIdColor takes effect on the next setUid call.
     */
    public int defaultIdColor = Color.parseColor("#6D7278");


    public ShineUidView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        initViews();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
    }

    public final void initViews() {

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_shine_uid, this, true);

        uidView = rootView.findViewById(R.id.personal_info_uid);
        labelView = rootView.findViewById(R.id.iv_nice_account_label);

    }

    /***
     * @param emptyText uid 为空时显示的字符
     * @param uid uid 值, 值小于等于0时显示 emptyText
     * @param isLiangCopy 是否是贵族靓号
     */
    public void setUid(String emptyText, long uid, boolean isLiangCopy) {

        // Only strictly positive uids are shown as numbers; uid 0 takes the placeholder branch.
        if (uid > 0) {
            uidView.setText(String.valueOf(uid));
            labelView.setVisibility(View.VISIBLE);

            // The typeface is set only when TypefaceManager holds one; otherwise the TextView
            // keeps its current typeface.
            if (TypefaceManager.getInstance().getTypeface() != null) {
                uidView.setTypeface(TypefaceManager.getInstance().getTypeface());
            }

            labelView.setVisibility(VISIBLE);
            // isLiangCopy switches the label image and the number's text color together.
            if (isLiangCopy) {
                labelView.setImageResource(R.mipmap.icon_liang_guizu);
                uidView.setTextColor(Color.parseColor("#FFAE00"));
            } else {
                labelView.setImageResource(R.mipmap.nice_account_label);
                uidView.setTextColor(Color.parseColor("#FF00FF"));
            }
        } else {

            uidView.setVisibility(View.VISIBLE);
            uidView.setText(emptyText);
            labelView.setVisibility(View.GONE);
            uidView.setTextColor(defaultIdColor);
        }
    }

    /**
     * Does not repaint the current text; call setUid again to apply the new color to a placeholder
     * already on screen.
     */
    public void setDefaultIdColor(int color) {
        defaultIdColor = color;

    }
}
