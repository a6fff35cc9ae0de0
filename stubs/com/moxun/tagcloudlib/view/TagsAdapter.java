// Stand-in for the TagCloudView library: the adapter that supplies the tag views.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    /** Weight of the tag at position. */
    public abstract int getPopularity(int position);

    /** Tells a tag view its theme colour changed. */
    public abstract void onThemeColorChanged(View view, int themeColor);
}
