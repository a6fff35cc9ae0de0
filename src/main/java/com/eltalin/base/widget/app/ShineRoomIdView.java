/*
 * Shows a room id number with a label icon next to it, or a placeholder text when there is no id.
 * setRoomId first applies the text size in sp, then picks one of two styles. A positive id gets
 * the number, the label icon, the shared TypefaceManager typeface if one exists, and a fixed text
 * color. Zero or a negative id hides the label and shows the caller's placeholder in the caller's
 * color.
 */
package com.eltalin.base.widget.app;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltalin.base.R;

import font.TypefaceManager;

/**
 * 专门处理用户的房间号显示
 */
public class ShineRoomIdView extends LinearLayout {
    public final Context context;
    public TextView roomIdView;
    public ImageView labelView;


    public ShineRoomIdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        initViews();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
    }

    public final void initViews() {

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_shine_room_id, this, true);

        roomIdView = rootView.findViewById(R.id.personal_info_room_id);
        labelView = rootView.findViewById(R.id.iv_nice_account_label);

    }


    /** *@param emptyText room id 为空时显示的字符
     * @param roomID room id 值, 值小于等于0时显示 emptyText
     * @param emptyIdColor 显示 emptyText 时的颜色
     * @param textSize 文字大小, 单位 sp
     */
    public void setRoomId( String emptyText, long roomID,String emptyIdColor,int textSize  ) {
        // textSize is interpreted in sp for both branches, so it is applied before the branch is
        // chosen.
        roomIdView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Only strictly positive ids count as present; for example, roomID 0 takes the placeholder
        // branch.
        if (roomID > 0) {
            roomIdView.setText(String.valueOf(roomID));
            labelView.setVisibility(View.VISIBLE);

            // The typeface is applied only when TypefaceManager holds one; otherwise the TextView
            // keeps its current typeface.
            if (TypefaceManager.getInstance().getTypeface() != null) {
                roomIdView.setTypeface(TypefaceManager.getInstance().getTypeface());
            }

            labelView.setVisibility(VISIBLE);

            labelView.setImageResource(R.mipmap.icon_shine_room_id);
            roomIdView.setTextColor(Color.parseColor("#FF0087"));

        } else {

            roomIdView.setVisibility(View.VISIBLE);
            roomIdView.setText(emptyText);
            labelView.setVisibility(View.GONE);
            // emptyIdColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; an
            // unparseable value makes it throw IllegalArgumentException.
            roomIdView.setTextColor(Color.parseColor(emptyIdColor));
        }
    }
}
