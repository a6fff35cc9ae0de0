/*
 * Binds each list entity into a recommend row from its basic info block: portrait, user name, and
 * a label that joins the address and age followed by the 岁 (years) suffix.
 */
package app.miledor.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.SayuListEntity;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecommendAdapter extends BaseQuickAdapter<SayuListEntity, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.recommend_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SayuListEntity entity) {
        RoundImageView imageView = holder.findView(R.id.riv_avatar);
        ImageLoader.load(getContext(),entity.getBasic().getPortraitUrl(),imageView);
        holder.setText(R.id.tv_nickname,entity.getBasic().getUserName());
        // The parts are joined with no separator: address "City" and age 25 give "City25岁". A null
        // address would print as "null".
        holder.setText(R.id.tv_label,entity.getBasic().getAddress()+entity.getBasic().getAge()+"岁");
    }
}
