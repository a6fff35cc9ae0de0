/*
 * Shows room search results with paging, each row giving level badge, room icon, name, host and
 * room id.
 */
package app.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.SearchChatRoom;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class SearchRoomAdapter extends BaseQuickAdapter<SearchChatRoom, BaseViewHolder> implements LoadMoreModule {

    public SearchRoomAdapter() {
        super(R.layout.item_search_room_list);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchChatRoom item) {
        ImageView imgType = holder.getView(R.id.room_type_icon);
        // Null or empty level icon text hides the badge; otherwise it is loaded and shown. Both
        // branches set visibility because rows are recycled.
        if (!TextUtils.isEmpty(item.getRoomLevelIcon())) {
            ImageLoader.load(getContext(), item.getRoomLevelIcon(), imgType);
            imgType.setVisibility(View.VISIBLE);
        } else {
            imgType.setVisibility(View.GONE);
        }

        ImageLoader.load(getContext(), item.getRoomIcon(),
                (ImageView) holder.getView(R.id.chat_avater_riv)); // 房间头像
        holder.setText(R.id.nick_name_tv, item.getRoomName()); // 房间名称
        // An empty or missing host nickname shows a fixed placeholder instead of the prefixed
        // name.
        if (TextUtils.isEmpty(item.getCompereNickName())) {
            holder.setText(R.id.host_tv, "暂无主持"); // 房间主持
        } else {
            holder.setText(R.id.host_tv, "主持：" + item.getCompereNickName());
        }
        TextView tvId = holder.getView(R.id.room_id_tv);
        // The room id is appended to a fixed prefix as it is, with no formatting.
        tvId.setText("房号：" + item.getRoomId());
    }
}
