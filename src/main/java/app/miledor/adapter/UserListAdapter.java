/*
 * Binds user list entries into the same row layout that the guess-like list uses: avatar,
 * username, an optional slogan line, and a gender badge with age. Like that list, it supports the
 * load-more module for paging.
 */
package app.miledor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.mine.MineUserList;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class UserListAdapter extends BaseQuickAdapter<MineUserList, BaseViewHolder> implements LoadMoreModule {

    public UserListAdapter() {
        super(R.layout.recommend_guess_like_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MineUserList item) {
        ImageLoader.load(getContext(), item.getAvatar(), (ImageView) holder.getView(R.id.riv_img));
        holder.setText(R.id.tv_nickname,item.getUsername());
        // The slogan line is hidden when the slogan is null, empty or "-1", and shown with the
        // slogan otherwise. Both branches set the gone state explicitly because row views are
        // reused.
        if (TextUtils.isEmpty(item.getSlogan()) || "-1".equals(item.getSlogan())){
            holder.setGone(R.id.tv_address_sign,true);
        }else {
            holder.setGone(R.id.tv_address_sign,false);
            holder.setText(R.id.tv_address_sign,item.getSlogan());
        }

        View ll_genderView=holder.getView(R.id.ll_gender);
        // Gender 1 is styled as male; any other value gets the female background and icon. Both
        // branches show the age as plain decimal text.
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
