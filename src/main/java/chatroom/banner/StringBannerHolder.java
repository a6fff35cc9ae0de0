/*
 * Uses the same rounded-image layout as the picture banner, but binds straight from a URL string
 * and sets no radius. createView stores the image view and must run first.
 */
package chatroom.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import banner.ChatMessageItem;
import com.eltalin.base.R;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;

public class StringBannerHolder implements ChatMessageItem<String> {

    public RoundImageView imageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        imageView = (RoundImageView) view.findViewById(R.id.banner_iv);
        return view;
    }

    @Override
    public void bindData(Context context, int i, String url) {
        ImageLoader.load(context, url, imageView);
    }
}
