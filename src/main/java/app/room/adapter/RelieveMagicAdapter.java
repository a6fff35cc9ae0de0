/*
 * Shows room members as rows with an avatar, nickname, and combined gender and age badge, paging
 * through the library's load-more support. It loads avatars with the context passed to the
 * constructor.
 */
package app.room.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.rxbus.chatroom.ChatRoomMemberOnlineInfo;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RelieveMagicAdapter extends BaseQuickAdapter<ChatRoomMemberOnlineInfo, BaseViewHolder>
        implements LoadMoreModule {
    public Context context;

    /**
     * Rows use item_relieve_magic; the context is kept for avatar loading in convert.
     */
    public RelieveMagicAdapter(Context context) {
        super(R.layout.item_relieve_magic);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, ChatRoomMemberOnlineInfo item) {
        RoundImageView imgHead = holder.getView(R.id.iv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        GenderAgeView genderView = holder.getView(R.id.gender_view);

        ImageLoader.loadAvatar(context, item.getAvatar(), imgHead);
        tvName.setText(item.getNickName());
        // Gender and age go to one view together, which renders both.
        genderView.setGenderAge(item.getGender(), item.getAge());


    }
}
