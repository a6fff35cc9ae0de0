/*
 * A RecyclerView adapter for picking who receives a red packet. Each row shows a person's avatar,
 * a selected or unselected mark, and a seat tag. Taps are passed, with the row position and the
 * person, to the OnPersonClickListener given at construction. The adapter never changes the
 * selection itself, so callers update the persons and call initData or a notify method to redraw.
 */
package app.room.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.network.entity.chatroom.SendGiftPerson;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint warning raised by the concatenated seat text.
 */
@SuppressLint("SetTextI18n")
public class RedPackUserAdapter extends RecyclerView.Adapter<RedPackUserAdapter.RedPackViewHolder> {

    /**
     * Empty until initData runs; after that, the caller's list is used directly.
     */
    public List<SendGiftPerson> persons;
    public Context context;
    /**
     * May be null, in which case taps are ignored.
     */
    public OnPersonClickListener listener;

    /*是否为多选*/
    public boolean isMultiSelect;

    public RedPackUserAdapter(Context context, OnPersonClickListener clickListener) {
        this.context = context;
        this.persons = new ArrayList<>();
        this.listener = clickListener;
    }

    @NonNull
    @Override
    public RedPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedPackViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_pack_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RedPackViewHolder holder, int position) {
        SendGiftPerson person = persons.get(position);
        ImageLoader.load(RedPackViewHolder.getAvatarView(holder).getContext(), person.getAvatar(), RedPackViewHolder.getAvatarView(holder));
        // Only isSelected == 1 counts as selected; any other value draws the unselected mark and
        // tag background.
        if (person.getIsSelected() == 1) {
            RedPackViewHolder.getChoiceView(holder).setImageResource(R.mipmap.img_redpack_choice);
            RedPackViewHolder.getTypeView(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.round_black_bg));
        } else {
            RedPackViewHolder.getChoiceView(holder).setImageResource(R.drawable.round_redpack_user_bg);
            RedPackViewHolder.getTypeView(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.round_tip_bg));
        }
        // Seat indexes 0 and 999 get fixed tags. Any other index gets a prefix, so seat 3 reads
        // "麦3".
        if (person.getSeatIndex() == 0) {
            RedPackViewHolder.getTypeView(holder).setText("主持");
        }else if (person.getSeatIndex() == 999){
            RedPackViewHolder.getTypeView(holder).setText("王");
        }else {
            RedPackViewHolder.getTypeView(holder).setText("麦" + person.getSeatIndex());
        }

        // The listener captures this bind's position and person. It is set again on every bind, so
        // a recycled row reports the item it currently shows.
        RedPackViewHolder.getItemLayout(holder).setOnClickListener(v -> onPersonItemClick(position, person, v));
    }

    /**
     * Passes the tap on only when a listener was supplied.
     */
    private void onPersonItemClick(int position, SendGiftPerson person, View v) {
        if (null != listener) {
            listener.onPersonClick(position, person);
        }
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    public void initData(List<SendGiftPerson> persons) {
        this.persons = persons;
        this.isMultiSelect = isMultiSelect;
        notifyDataSetChanged();
    }

    public static class RedPackViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView avatarView;
        public RoundImageView choiceView;
        public TextView typeView;
        public FrameLayout itemLayout;

        public RedPackViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avater_riv);
            choiceView = itemView.findViewById(R.id.choice_riv);
            typeView = itemView.findViewById(R.id.user_type_tv);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }

        public static RoundImageView getAvatarView(RedPackViewHolder holder) {
            return holder.avatarView;
        }

        public static RoundImageView getChoiceView(RedPackViewHolder holder) {
            return holder.choiceView;
        }

        public static FrameLayout getItemLayout(RedPackViewHolder holder) {
            return holder.itemLayout;
        }

        public static TextView getTypeView(RedPackViewHolder holder) {
            return holder.typeView;
        }
    }

    /**
     * Implemented by the host to react to a tap; it receives the adapter position and the person
     * as bound.
     */
    public interface OnPersonClickListener {
        void onPersonClick(int position, SendGiftPerson person);
    }
}
