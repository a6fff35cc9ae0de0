/*
 * Binds each friend entity into a recommendation row: avatar, nickname, a summary info line and a
 * gender badge with age. Rows are filled in convert each time the list library binds a position,
 * and paging comes from the library's load-more module.
 */
package app.miledor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GuessLikeAdapter extends BaseQuickAdapter<MakeFriendEntity, BaseViewHolder> implements LoadMoreModule {

    public GuessLikeAdapter() {
        super(R.layout.recommend_guess_like_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MakeFriendEntity item) {
        ImageLoader.load(getContext(), item.getAvatar(), (ImageView) holder.getView(R.id.riv_img));
        holder.setText(R.id.tv_nickname,item.getNickName());
        holder.setText(R.id.tv_address_sign,item.getStrUserInfo());
        View ll_genderView=holder.getView(R.id.ll_gender);
        // Gender 1 gets the male background and icon. Every other value, including 0 or any
        // unknown code, gets the female styling. Both branches set the same age text, turned into
        // a string by appending "".
        if (item.getGender()==1){
            ll_genderView.setBackgroundResource(R.drawable.gender_male_bg);
            holder.setImageResource(R.id.iv_gender_icon,R.mipmap.icon_new_male);
            holder.setText(R.id.tv_age_text,item.getAge()+"");
        }else {
            ll_genderView.setBackgroundResource(R.drawable.gender_female_bg);
            holder.setImageResource(R.id.iv_gender_icon,R.mipmap.icon_new_female);
            holder.setText(R.id.tv_age_text,item.getAge()+"");
        }
    }
}
