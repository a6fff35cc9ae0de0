/*
 * Shows a wish-gift banner whose content depends on the data's mode. Mode 0 shows the gift icon,
 * its name and a bar of current against target count. Mode -1 shows a default icon with a fixed
 * title and hides the bar. createView stores the three views that bindData needs.
 */
package chatroom.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import banner.ChatMessageItem;
import com.eltalin.base.R;
import com.eltalin.base.network.entity.chatroom.WishGiftData;
import com.eltalin.imageloader.ImageLoader;

public class WishGiftHolder implements ChatMessageItem<WishGiftData> {

    public ImageView giftIconView;

    public TextView giftNameView;

    public ProgressBar progressBar;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.wish_gift_banner_view, null);
        giftIconView = view.findViewById(R.id.iv_gift_icon);
        giftNameView = view.findViewById(R.id.tv_gift_name);
        progressBar = view.findViewById(R.id.pb_gift_progress);
        return view;
    }

    @Override
    public void bindData(Context context, int i, WishGiftData data) {
        // Any mode other than 0 or -1 leaves the views as the previous bind left them.
        if (data.mode == 0) {
            ImageLoader.load(context, data.giftIcon, giftIconView);
            giftNameView.setText(data.giftName);
            progressBar.setVisibility(View.VISIBLE);
            // Max is set before progress, so progress is clamped against the new target. For
            // example, target 10 and current 4 fills 40 percent.
            progressBar.setMax(data.targetNum);
            progressBar.setProgress(data.currentNum);

        } else if (data.mode == -1) {
            ImageLoader.loadResource(context, R.mipmap.icon_wish_gift_default, giftIconView);
            giftNameView.setText("礼物心愿");
            progressBar.setVisibility(View.GONE);
        }
    }
}
