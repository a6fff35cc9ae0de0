/*
 * A voice-room wish-gift banner that toggles between two containers instead of changing content in
 * one. Mode 0 shows the container with the icon, name and progress bar. Mode -1 shows the empty
 * container. createView must run first, because bindData uses the stored views.
 */
package chatroom.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import banner.ChatMessageItem;
import com.eltalin.base.R;
import com.eltalin.base.network.entity.chatroom.WishGiftData;
import com.eltalin.imageloader.ImageLoader;

public class WishGiftVoiceHolder implements ChatMessageItem<WishGiftData> {

    public LinearLayout transContainer;

    public LinearLayout emptyContainer;

    public ImageView giftIconView;

    public TextView giftNameView;

    public ProgressBar progressBar;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.wish_gift_voice_banner_view, null);
        transContainer = view.findViewById(R.id.ll_trans_container);
        emptyContainer = view.findViewById(R.id.ll_empty_container);
        giftIconView = view.findViewById(R.id.iv_gift_icon);
        giftNameView = view.findViewById(R.id.tv_gift_name);
        progressBar = view.findViewById(R.id.pb_gift_progress);
        return view;
    }

    @Override
    public void bindData(Context context, int i, WishGiftData data) {
        // Container visibility is reset on every bind. For a mode other than 0 or -1, both
        // containers are hidden and the page shows neither.
        transContainer.setVisibility(data.mode == 0 ? View.VISIBLE : View.GONE);
        emptyContainer.setVisibility(data.mode == -1 ? View.VISIBLE : View.GONE);
        // Only mode 0 binds any data; nothing is filled in for mode -1.
        if (data.mode == 0) {
            ImageLoader.load(context, data.giftIcon, giftIconView);
            giftNameView.setText(data.giftName);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(data.targetNum);
            progressBar.setProgress(data.currentNum);
        }
    }
}
