/*
 * Inflates a banner page with one rounded image view, and on each bind applies the corner radius
 * and loads the item's picture into it. createView must run before bindData, because bindData uses
 * the view reference it stores.
 */
package chatroom.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import banner.ChatMessageItem;
import com.eltalin.base.R;
import com.eltalin.base.network.entity.chatroom.BannerData;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;

public class BannerImageHolder implements ChatMessageItem<BannerData> {

    public RoundImageView imageView;

    /**
     * The radius is cut to an int when applied, so 10.7 would become 10.
     */
    public float cornerRadius = 10f;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        imageView = (RoundImageView) view.findViewById(R.id.banner_iv);
        return view;
    }

    @Override
    public void bindData(Context context, int i, BannerData data) {
        imageView.setRadius((int) cornerRadius);
        ImageLoader.load(context, data.getPic(),imageView);
    }
}
