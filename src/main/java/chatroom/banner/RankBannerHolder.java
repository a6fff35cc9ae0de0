/*
 * Builds a rank banner page with a background and three avatar slots, then fills it on each bind.
 * The page index picks one of two background images, and the entry's first three avatar URLs go
 * into the slots in order. createView must run first, since bindData writes through the view
 * references it stores.
 */
package chatroom.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import banner.ChatMessageItem;
import com.eltalin.base.R;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankEntry;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;

public class RankBannerHolder implements ChatMessageItem<ChatRoomRankEntry> {

    public RoundImageView avatar1View;

    public RoundImageView avatar2View;

    public RoundImageView avatar3View;

    public RoundImageView backgroundView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_rank, null);
        avatar1View = (RoundImageView) view.findViewById(R.id.riv_avatar1);
        avatar2View = (RoundImageView) view.findViewById(R.id.riv_avatar2);
        avatar3View = (RoundImageView) view.findViewById(R.id.riv_avatar3);
        backgroundView = (RoundImageView) view.findViewById(R.id.riv_bg);
        return view;
    }

    @Override
    public void bindData(Context context, int i, ChatRoomRankEntry t) {
        // Position 0 gets one background, and every other position gets the other.
        if (i == 0) {
            backgroundView.setImageResource(R.mipmap.icon_meilibang_bg);
        } else {
            backgroundView.setImageResource(R.mipmap.icon_tuhaobang_bg);
        }
        // Avatars past the third are ignored. With fewer than three URLs, the unused slots keep
        // whatever they showed from an earlier bind.
        for (int j = 0; j < t.avatars.size(); ++j) {
            String url = t.avatars.get(j);
            if (j == 0) {
                ImageLoader.loadAvatar(context, url, avatar1View);
            } else if (j == 1) {
                ImageLoader.loadAvatar(context, url, avatar2View);
            } else if (j == 2) {
                ImageLoader.loadAvatar(context, url, avatar3View);
            }
        }
    }
}
