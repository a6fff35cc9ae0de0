package com.eltalin.base.widget;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.R;
import com.eltalin.imageloader.ImageLoader;

/**
 * A row of badge icons loaded from their urls, iconSize dp high. Several icons are shown square;
 * a single one keeps its own width.
 */
public class IconListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mIconSize = 14;
    private boolean mSingleIcon;

    public IconListAdapter() {
        super(R.layout.item_icon_list);
    }

    /** Icon height in dp. */
    public void setIconSize(int iconSizeDp) {
        mIconSize = iconSizeDp;
    }

    public void setSingleIcon(boolean singleIcon) {
        mSingleIcon = singleIcon;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView icon = holder.getView(R.id.iv_icon);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mIconSize, getContext().getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.height = size;
        params.width = mSingleIcon ? ViewGroup.LayoutParams.WRAP_CONTENT : size;
        icon.setLayoutParams(params);
        ImageLoader.load(getContext(), url, icon);
    }
}
