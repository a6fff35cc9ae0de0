/*
 * Binds search results to item_blue_id rows, showing avatar, name, a styled ID line, and gender
 * with age. currentUserId has to be set before binding, because convert compares it with each
 * item's uid to choose between the status text and the status image.
 */
package user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.SearchUser;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.app.ShineUidView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 搜索用户
 *
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> implements LoadMoreModule {
    public String currentUserId;

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public SearchUserAdapter() {
        super(R.layout.item_blue_id);

    }

    @Override
    public void convert(BaseViewHolder helper, SearchUser item) {
        // 头像
        ImageLoader.load(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.avater_riv));

        TextView nickTxt = (TextView) helper.getView(R.id.nickname_tv);
        nickTxt.setText(item.getUserName());

        ShineUidView idView = (ShineUidView) helper.getView(R.id.id_tv);
        // The displayed ID is prefixed with "ID: ", and the noble flag is true only when
        // isNobleShineId equals 1.
        idView.setUid("ID: " + item.getUid(), item.getShineUid(), item.getIsNobleShineId() == 1);

        // 年龄， 性别
        GenderAgeView genderAgeView = (GenderAgeView) helper.getView(R.id.gender_age_view);
        genderAgeView.setGenderAge(item.getGender(), item.getAge());

        // 当前用户显示：我自己
        if (currentUserId.equals(item.getUid())) {
            helper.setVisible(R.id.tv_status, false);
            helper.setVisible(R.id.iv_status, true);
        } else {
            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.iv_status, false);
        }
    }
}
