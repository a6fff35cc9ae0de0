/*
 * Binds user search results into a paged list, showing each user's avatar, name and charm level.
 */
package app.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.SearchUser;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> implements LoadMoreModule {
    public SearchUserAdapter() {
        super(R.layout.item_search_user);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchUser item) {

        ImageLoader.loadAvatar(getContext(), item.getAvatar(), (ImageView) holder.getView(R.id.riv_avatar));
        holder.setText(R.id.tv_name, item.getUserName());
        CharmLevelView view = holder.getView(R.id.view_level);
        // Gender 2 maps to style 1 for the level view; every other gender value, including unknown
        // ones, maps to style 2.
        view.setLevel(item.getCharmGrade(), item.getGender() == 2 ? 1 : 2);
    }
}
