/*
 * A plain RecyclerView adapter for the queue of users waiting for a mic seat. The list is held in
 * queue, which initData replaces wholesale before a full refresh. Each row is bound through the
 * nested holder's cached views: queue number, nickname, avatar, gender and age, and a role badge
 * chosen by user type.
 */
package app.room.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.network.entity.chatroom.ChatRoomQueueListData;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.ArrayList;
import java.util.List;

public class MicQueueAdapter extends RecyclerView.Adapter<MicQueueAdapter.MicQueueViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before initData runs. After initData it is the caller's
     * own list, not a copy.
     */
    public List<ChatRoomQueueListData> queue;
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    public Activity activity;

    public MicQueueAdapter(Activity activity) {
        this.activity = activity;
        this.queue = new ArrayList<>();
    }

    @NonNull
    @Override
    public MicQueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MicQueueViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_chat_room_mic_queue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MicQueueViewHolder holder, int position) {
        ChatRoomQueueListData data = queue.get(position);
        // Numbering starts at 1, so position 0 shows "1".
        MicQueueViewHolder.getNumberView(holder).setText((position + 1) + "");
        MicQueueViewHolder.getNameView(holder).setText(data.getNickName());
        ImageLoader.load(MicQueueViewHolder.getAvatarView(holder).getContext(), data.getAvatar(), MicQueueViewHolder.getAvatarView(holder));
        MicQueueViewHolder.getGenderAgeView(holder).setGenderAge(data.getGender(),data.getAge());
        // User types 1, 2 and 3 each show their own badge. Any other value hides the badge view,
        // which also clears a badge left over from a recycled row.
        if (data.getUserType() == 1) {
            MicQueueViewHolder.getRoleView(holder).setVisibility(View.VISIBLE);
            MicQueueViewHolder.getRoleView(holder).setImageResource(R.mipmap.icon_mai_fang);
        } else if (data.getUserType() == 2) {
            MicQueueViewHolder.getRoleView(holder).setVisibility(View.VISIBLE);
            MicQueueViewHolder.getRoleView(holder).setImageResource(R.mipmap.icon_mai_guan);
        } else if (data.getUserType() == 3) {
            MicQueueViewHolder.getRoleView(holder).setVisibility(View.VISIBLE);
            MicQueueViewHolder.getRoleView(holder).setImageResource(R.mipmap.icon_mai_chi);
        } else {
            MicQueueViewHolder.getRoleView(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return queue.size();
    }

    /**
     * Swaps in the given list and redraws every row. Later changes made to that list appear only
     * on the next refresh.
     */
    public void initData(List<ChatRoomQueueListData> queue) {
        this.queue = queue;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    public static class MicQueueViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView avatarView;
        public TextView nameView;
        public ImageView roleView;
        public GenderAgeView genderAgeView;
        public TextView numberView;

        public MicQueueViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.riv_photo);
            nameView = itemView.findViewById(R.id.tv_name);
            roleView = itemView.findViewById(R.id.iv_role);
            genderAgeView = itemView.findViewById(R.id.gender_age_view);
            numberView = itemView.findViewById(R.id.tv_number);
        }

        /**
         * The static getters return the cached fields; onBindViewHolder reaches every view through
         * them.
         */
        public static RoundImageView getAvatarView(MicQueueViewHolder holder) {
            return holder.avatarView;
        }

        public static GenderAgeView getGenderAgeView(MicQueueViewHolder holder){
            return holder.genderAgeView;
        }

        public static TextView getNameView(MicQueueViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getRoleView(MicQueueViewHolder holder) {
            return holder.roleView;
        }

        public static TextView getNumberView(MicQueueViewHolder holder) {
            return holder.numberView;
        }
    }
}
