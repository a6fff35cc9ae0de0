/*
 * Renders a menu of actions, each shown as an icon and a caption taken from the item's drawable
 * and string resource ids.
 */
package app.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.MoreData;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopMenuAdapter extends BaseQuickAdapter<MoreData, BaseViewHolder> {
    public TopMenuAdapter() {
        super(R.layout.item_top_menu);
    }

    @Override
    public void convert(BaseViewHolder holder, MoreData moreData) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(moreData.getmDrawableId());
        // The caption id is resolved through the context, so getmStringId must return a valid
        // string resource id.
        holder.setText(R.id.tv_action, getContext().getString(moreData.getmStringId()));
    }
}
