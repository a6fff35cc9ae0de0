/*
 * Binds cars for a paged list, with load-more support from LoadMoreModule. Each row shows the prop
 * name, the cover image in a rounded view and a background color picked from six fixed colors.
 */
package app.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.main.CarEntry;
import com.eltalin.base.widget.tui.TUIRelativeLayout11;
import com.eltalin.commonwidget.imageview.RoundImageView11;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @name CarListAdapter
 */
public class CarListAdapter extends BaseQuickAdapter<CarEntry, BaseViewHolder> implements LoadMoreModule {

    public CarListAdapter(){
        super(R.layout.item_car_list);
    }

    @Override
    public void convert(BaseViewHolder helper, CarEntry item) {
        List<String> lists = new ArrayList<>();
        lists.add("#FEEEE3");
        lists.add("#F1E9FF");
        lists.add("#FFE6F8");
        lists.add("#EFFAD4");
        lists.add("#DAFAF0");
        lists.add("#E2F1FF");
        helper.setText(R.id.tv_tag, item.getPropName());
        RoundImageView11 iv_avatar = helper.getView(R.id.img_avatar);
        TUIRelativeLayout11 rl_container = helper.getView(R.id.rl_container);
        ImageLoader.load(helper.itemView.getContext(), item.getCoverImage(),iv_avatar);
        // Random pastel background for each item
        rl_container.getUiHelper().setBackgroundColor(Color.parseColor(lists.get(randomIndex()))).apply();
    }
    public final int randomIndex() {
        Random random = new Random();
        // Returns 0 to 5, one value per entry in the color list, so this bound has to change if
        // that list grows or shrinks.
        return random.nextInt(6);
    }
}
