/*
 * Binds each GameEntry to a row showing its name, its play count and its icon.
 */
package app.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.main.GameEntry;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GameAdapter extends BaseQuickAdapter<GameEntry, BaseViewHolder> {

    public GameAdapter(){
        super(R.layout.item_mine_game);
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntry item) {
        helper.setText(R.id.tv_tag, item.getName());
        // The count gets the 场 suffix, so a num of 12 shows as "12场".
        helper.setText(R.id.tv_count,item.getNum() +"场");
        ImageView imageView =  helper.getView(R.id.img_tag);
        // The icon goes into img_tag and is loaded with the row view's context.
        ImageLoader.load(helper.itemView.getContext(), item.getIcon(), imageView);
    }
}
