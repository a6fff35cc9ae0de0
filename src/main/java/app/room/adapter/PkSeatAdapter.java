/*
 * Binds the seats for one side of a PK match. Each seat is styled with that side's art, given a
 * rank badge, and shows the occupant's avatar.
 */
package app.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.PkBossSeatResponse;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PkSeatAdapter extends BaseQuickAdapter<PkBossSeatResponse.Seat, BaseViewHolder> {

    /**
     * Side 1 uses the left-hand art; any other value uses the right-hand art.
     */
    public int side;

    public PkSeatAdapter(int side) {
        super(R.layout.item_pk_seat);
        this.side = side;
    }

    @Override
    public void convert(BaseViewHolder holder, PkBossSeatResponse.Seat item) {

        if (side == 1) {
            holder.getView(R.id.tv_pk_contribute).setBackgroundResource(R.drawable.pk_seat_left_text_bg);
            ((ImageView) holder.getView(R.id.iv_pk_seat_bg)).setImageResource(R.mipmap.icon_pk_seat_left);
        } else {
            holder.getView(R.id.tv_pk_contribute).setBackgroundResource(R.drawable.pk_seat_right_text_bg);
            ((ImageView) holder.getView(R.id.iv_pk_seat_bg)).setImageResource(R.mipmap.icon_pk_seat_right);
        }

        // Position 0 is labeled "MVP"; later seats show position + 1, so the second seat reads 2.
        if (holder.getLayoutPosition() == 0) {
            ((TextView) holder.getView(R.id.tv_pk_contribute)).setText("MVP");
        } else {
            ((TextView) holder.getView(R.id.tv_pk_contribute)).setText(String.valueOf((holder.getLayoutPosition() + 1)));
        }

        RoundImageView riv = holder.getView(R.id.iv_pk_seat_avatar);

        // A null or empty avatar hides the avatar view and leaves only the seat background.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            riv.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(getContext(), item.getAvatar(), riv);
        } else {
            riv.setVisibility(View.GONE);
        }

    }
}
