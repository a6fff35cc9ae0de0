/*
 * Binds hall-of-fame entries into cells that all share one precomputed height. Each cell shows an
 * avatar, a period label and a nickname. The adapter also joins the list library's load-more
 * paging through LoadMoreModule.
 */
package ui.ranking;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.HallOfFameEntity;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.AppGlobals;

public class HallOfFameAdapter extends BaseQuickAdapter<HallOfFameEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * The cell height is a third of the screen width left after subtracting dp_60, computed once
     * per adapter. A 1080 px screen with dp_60 at 180 px gives (1080 - 180) / 3 = 300 px.
     */
    public final int itemHeight = (ScreenUtils.getScreenWidth() - ScreenUtils.getDimensionPixelSize(R.dimen.dp_60)) / 3;

    public HallOfFameAdapter() {
        super(R.layout.item_hall_of_fame);
    }

    @Override
    public void convert(BaseViewHolder helper, HallOfFameEntity item) {
        RelativeLayout layoutItem = helper.getView(R.id.layout_item);
        ViewGroup.LayoutParams layoutItemParams = layoutItem.getLayoutParams();
        // The height is set again on every bind, so a recycled cell keeps the shared size whatever
        // item it held before.
        layoutItemParams.height = itemHeight;

        RoundImageView avatarIv = helper.getView(R.id.riv_avatar);
        ImageLoader.loadAvatar(getContext(),item.getAvatar(),avatarIv);
        helper.setText(R.id.tv_date,item.getPeriod());
        helper.setText(R.id.tv_name,item.getNickname());

    }
}
