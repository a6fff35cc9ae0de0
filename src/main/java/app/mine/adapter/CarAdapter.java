/*
 * Binds each CarEntry to a row that shows the prop name as text and loads the cover image into the
 * tag ImageView, using the row view's own context for the image request.
 */
package app.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.main.CarEntry;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CarAdapter extends BaseQuickAdapter<CarEntry, BaseViewHolder> {

    public CarAdapter(){
        super(R.layout.item_mine_car);
    }

    @Override
    public void convert(BaseViewHolder helper, CarEntry item) {
        helper.setText(R.id.tv_tag, item.getPropName());
        ImageView imageView =  helper.getView(R.id.img_tag);
        ImageLoader.load(helper.itemView.getContext(), item.getCoverImage(), imageView);

    }
}
