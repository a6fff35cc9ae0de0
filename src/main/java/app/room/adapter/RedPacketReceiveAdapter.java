/*
 * Lists who grabbed a red envelope, showing avatar, nickname, time and amount for each entry. It
 * is a plain RecyclerView adapter: initData swaps in a whole list and redraws, getItemCount reads
 * that list, and onBindViewHolder fills one row from it. The unit label comes from the
 * currencyType fixed in the constructor.
 */
package app.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.network.entity.chatroom.GrabRedEnvelopeList;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.ArrayList;
import java.util.List;

public class RedPacketReceiveAdapter extends RecyclerView.Adapter<RedPacketReceiveAdapter.RedPacketReceiveHolder> {

    public Context context;
    /**
     * Starts empty so the list shows nothing until initData is called.
     */
    public List<GrabRedEnvelopeList> items;
    /**
     * Value 0 selects the first unit label, and any other value selects the second.
     */
    public int currencyType;

    public RedPacketReceiveAdapter(Context context, int currencyType) {
        this.context = context;
        items = new ArrayList<>();
        this.currencyType = currencyType;
    }

    @Override
    public void onBindViewHolder(@NonNull RedPacketReceiveHolder holder, int position) {
        GrabRedEnvelopeList item = items.get(position);
        ImageLoader.load(holder.avatar.getContext(), item.getAvatar(), holder.avatar);
        holder.nickname.setText(item.getNickname()); //用户名称
        holder.datetime.setText(item.getCreate_time());
        // Amount is shown exactly as String.valueOf renders it, with no formatting.
        holder.num.setText(String.valueOf(item.getMoney()));
        holder.unit.setText(currencyType == 0 ? "钻" : "U币");
    }

    @NonNull
    @Override
    public RedPacketReceiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new RedPacketReceiveHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_redpack_receive, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up only after
     * another notify. Passing null would make getItemCount fail when it calls size.
     */
    public void initData(List<GrabRedEnvelopeList> items) {
        this.items = items;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public class RedPacketReceiveHolder extends RecyclerView.ViewHolder {
        public RoundImageView avatar;
        public TextView nickname, datetime, num, unit;

        public RedPacketReceiveHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avater_riv);
            nickname = itemView.findViewById(R.id.nickname_tv);
            datetime = itemView.findViewById(R.id.datetime_tv);
            num = itemView.findViewById(R.id.num_tv);
            unit = itemView.findViewById(R.id.tv_unit);
        }
    }
}
