/*
 * Binds airdrop gift rows. Each row shows the gift name with its reward count, the worth in 钻 with
 * trailing zero decimals dropped, an optional expiry time and the gift icon loaded by URL. The
 * constructor's type argument picks one of two row layouts.
 */
package app.room.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.AirDropGiftBean;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AirDropGiftAdapter extends BaseQuickAdapter<AirDropGiftBean, BaseViewHolder> {

    public AirDropGiftAdapter(int type) {
        // Type 0 selects item_kt_recv_gift; every other value selects item_kt_recv_gift_h.
        super(type==0 ? R.layout.item_kt_recv_gift : R.layout.item_kt_recv_gift_h);
    }

    @Override
    public void convert(BaseViewHolder helper, AirDropGiftBean item) {

        helper.setText(R.id.tvName, item.getGiftName() + "x" + item.getRewardNum());
        String s = "" + item.getWorth();
        // Worth 12.0 becomes "12.0" and then "12", so whole amounts show without decimals.
        s = s.replace(".00", "");
        s = s.replace(".0", "");
        String text = s + " 钻";
        helper.setText(R.id.tvCount,text);
        // The expiry is shown only when it is set and the gift name does not contain "空投".
        if (!TextUtils.isEmpty(item.getExpireTime())
                && !item.getGiftName().contains("空投")
        ) {
            helper.setText(R.id.tvTime, item.getExpireTime());
        }
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoader.load(getContext(), item.getGiftIcon(), imageView);
    }
}
