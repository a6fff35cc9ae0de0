/*
 * Binds game types to a grid of icons loaded with ImageLoader; the selection mark is shown only
 * for items whose isSelect is true, so toggling selection needs a data change and rebind.
 */
package app.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.GameTypeResponse;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GameTypeAdapter extends BaseQuickAdapter<GameTypeResponse, BaseViewHolder> {
    public GameTypeAdapter() {
        super(R.layout.item_game_type);
    }
    @Override
    public void convert(BaseViewHolder helper, GameTypeResponse item) {
        ImageView iconView=helper.getView(R.id.iv_icon);
        ImageLoader.load(getContext(),item.getIcon(),iconView);
        helper.setVisible(R.id.iv_select_image,item.isSelect());
    }
}
