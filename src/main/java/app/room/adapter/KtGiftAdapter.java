/*
 * A plain RecyclerView adapter for a gift list. Each row shows the gift icon, the name, and a line
 * that combines the price in 钻石 with the gift's rate as a percent. The list passed in is held as
 * is and read on every bind and count, so changes to it show only after the caller sends a notify
 * call.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.network.entity.gift.GiftKtListBean;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.List;

public class KtGiftAdapter extends RecyclerView.Adapter<KtGiftAdapter.GiftViewHolder> {

    public List<GiftKtListBean> gifts;
    /**
     * The list must be non-null, because getItemCount reads its size directly.
     */
    public KtGiftAdapter(@NonNull List<GiftKtListBean> gifts) {
        this.gifts =gifts;
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameView;
        public TextView priceView;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.tvName);
            priceView = itemView.findViewById(R.id.tvPrice);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        GiftKtListBean bean = gifts.get(position);
        // Null entries are skipped without binding.
        if(bean==null) return;
        ImageLoader.load(holder.itemView.getContext(), bean.getIcon(), holder.icon);
        holder.nameView.setText(bean.getName());
        String s = "" + bean.getPrice();
        // Price 100.0 becomes "100", and with a rate of 5 the line then reads "100钻石  概率：5%".
        s = s.replace(".00", "");
        s = s.replace(".0", "");
        String text = s + "钻石  " + "概率：" + bean.getRate() + "%";
        holder.priceView.setText(text);
    }

    @Override
    public @NonNull
    GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kt_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }
}
