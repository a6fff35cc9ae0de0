/*
 * Shows each string in the list as a photo, loading it into the row's image view through the image
 * loader, which is also passed the value 100.
 */
package app.miledor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_sauy_photo);
    }
    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.photo_iv);
        ImageLoader.loadImage(getContext(), item, imageView,100);
    }
}
