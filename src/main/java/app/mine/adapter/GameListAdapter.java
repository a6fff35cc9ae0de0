/*
 * Does the same binding as the game row adapter, but for the paged item_game_list layout with
 * LoadMoreModule, and places the icon in img_avatar instead of img_tag.
 */
package app.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.main.GameEntry;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class GameListAdapter extends BaseQuickAdapter<GameEntry, BaseViewHolder> implements LoadMoreModule {

    public GameListAdapter(){
        super(R.layout.item_game_list);
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntry item) {
        helper.setText(R.id.tv_tag, item.getName());
        // The count gets the 场 suffix, so a num of 5 is shown as "5场".
        helper.setText(R.id.tv_count,item.getNum() +"场");
        ImageView imageView =  helper.getView(R.id.img_avatar);
        ImageLoader.load(helper.itemView.getContext(), item.getIcon(), imageView);
    }
}
