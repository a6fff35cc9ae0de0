/*
 * Fills a row of first-recharge reward tiles, each with an icon, a name and an amount. It sizes
 * each tile from the screen width on every bind, so tiles keep their proportions on any screen.
 */
package app.room.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.FirstRechargeInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import util.ScreenUtils;

public class FirstRechargeRewardAdapter extends BaseQuickAdapter<FirstRechargeInfo.Reward, BaseViewHolder> {

    public FirstRechargeRewardAdapter() {
        super(R.layout.item_first_recharge_content);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FirstRechargeInfo.Reward item) {
        ImageView ivContent = holder.getView(R.id.iv_content);

        ImageLoader.load(getContext(), item.getRewardIcon(), ivContent);
        holder.setText(R.id.tv_content, item.getRewardName());
        // Amount and unit are concatenated with no separator between them.
        holder.setText(R.id.tv_time, item.getRewardNum() + item.getRewardUnit());

        View clRoot = holder.getView(R.id.cl_root);
        ViewGroup.LayoutParams lpRoot = clRoot.getLayoutParams();

        // Tile width is 24% of the screen, with height 1.05 times that width. On a 1080 px screen:
        // width 259 (1080 × 0.24 = 259.2, cut to int), height 271 (271.95 cut).
        lpRoot.width = (int) (ScreenUtils.getScreenWidth() * 0.24f);
        lpRoot.height = (int) (lpRoot.width * 1.05f);
        clRoot.setLayoutParams(lpRoot);


        ViewGroup.LayoutParams layoutParams = ivContent.getLayoutParams();
        // The icon is a square 73% of the tile width; with a 259 px tile it is 189 px on each
        // side.
        layoutParams.width = layoutParams.height = (int) (lpRoot.width * 0.73f);
        ivContent.setLayoutParams(layoutParams);
    }
}
