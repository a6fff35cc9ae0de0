/*
 * Shows report evidence images in a grid of two row kinds. Type 1 rows use the add-image layout,
 * and type 2 rows show an uploaded image loaded from its URL. Taps on the delete icon are reported
 * through the library's child click callback.
 */
package app.room.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.room.FeedBack;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.List;

public class FeedbackVoucherAdapter extends BaseMultiItemQuickAdapter<FeedBack, BaseViewHolder> {
    public FeedbackVoucherAdapter(List<FeedBack> data) {
        super(data);

        // The item type returned by each FeedBack chooses between these two layouts.
        addItemType(1, R.layout.item_voucher_for_report_add_image);
        addItemType(2, R.layout.item_voucher_for_report);

        // Registering iv_delete makes a tap on it reach the adapter's child click listener instead
        // of the row click.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedBack item) {
        // Type 1 rows show only the static add-image layout, so only type 2 rows need an image
        // loaded.
        if (item.getItemType() == 2) {
            RoundImageView imgVoucher = holder.getView(R.id.avatar_riv);
            ImageLoader.load(getContext(), item.getImageUrl(), imgVoucher);
        }
    }
}
