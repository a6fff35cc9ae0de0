/*
 * Binds the invite-to-PK list. Each row shows an avatar, nickname, gender and age, and a PK button
 * whose text and enabled state come from the item's status. The pkMode flag, fixed at
 * construction, decides both whether the charm level is shown and which status numbering the
 * button follows.
 */
package app.room.adapter;

import android.annotation.SuppressLint;
import android.widget.Button;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.LiveBroadcast;
import com.eltalin.base.widget.app.CharmLevelView;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

@SuppressLint("SetTextI18n")
public class InvitePkAdapter extends BaseQuickAdapter<LiveBroadcast, BaseViewHolder> implements LoadMoreModule {

    public boolean pkMode;

    public InvitePkAdapter(boolean pkMode) {
        super(R.layout.item_invite_pk);
        this.pkMode = pkMode;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveBroadcast item) {
        RoundImageView imageView = helper.getView(R.id.riv_head);
        ImageLoader.loadAvatar(getContext(), item.getAvatar(), imageView);
        helper.setText(R.id.tv_name, item.getNickname());
        GenderAgeView genderAgeView = helper.getView(R.id.genderAgeView);
        genderAgeView.setGenderAge(item.getGender(), item.getAge());
        Button btnPk = helper.getView(R.id.btn_pk);
        // The charm level view is shown only in pkMode.
        helper.setGone(R.id.charmLevelView, !pkMode);
        CharmLevelView charmLevelView = helper.getView(R.id.charmLevelView);
        if (pkMode) {
            // For gender 1 the view shows the rich level with 2 passed as its gender argument; for
            // any other gender it shows the charm level with 1.
            int gender = item.getGender() == 1 ? 2 : 1;
            charmLevelView.setLevel(item.getGender() == 1 ? item.getRichLevel() : item.getCharmLevel(), gender);

            // pkMode statuses: 1 invite, 2 inviting, 3 in PK, 4 not accepting; only status 1
            // leaves the button enabled.
            if (item.getStatus() == 1) {
                btnPk.setEnabled(true);
                btnPk.setText("邀请PK");
            } else if (item.getStatus() == 3) {
                btnPk.setEnabled(false);
                btnPk.setText("PK中");
            } else if (item.getStatus() == 2) {
                btnPk.setEnabled(false);
                btnPk.setText("邀请中");
            } else if (item.getStatus() == 4) {
                btnPk.setEnabled(false);
                btnPk.setText("不接受邀请");
            }
        } else {
            // Outside pkMode the numbering shifts: 0 invite (enabled), 1 in PK, 2 inviting.
            if (item.getStatus() == 0) {
                btnPk.setEnabled(true);
                btnPk.setText("邀请PK");
            } else if (item.getStatus() == 1) {
                btnPk.setEnabled(false);
                btnPk.setText("PK中");
            } else if (item.getStatus() == 2) {
                btnPk.setEnabled(false);
                btnPk.setText("邀请中");
            }
        }
    }
}
