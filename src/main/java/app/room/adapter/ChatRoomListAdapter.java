/*
 * Feeds the chat room list, which mixes two row kinds. Type 0 rows each bind one room, and type 1
 * rows host a looping rank banner built from the public bannerEntries list. Room rows show labels,
 * covers, avatars, lock, heat and seat pictures, and they load a noble special effect when the row
 * attaches to the window. mergeRoomData handles refreshed data: it swaps in newer copies of rooms
 * already listed and appends only new ones.
 */
package app.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankEntry;
import com.eltalin.base.widget.MZBannerView1;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import chatroom.banner.RankBannerHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import router.RankRouter;
import svga.SvgaUtils;

import java.util.List;

public class ChatRoomListAdapter
        extends BaseMultiItemQuickAdapter<ChatRoomBasicInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Item type 0 maps to the room row layout and 1 to the rank banner row;
     * ChatRoomBasicInfo.getItemType() chooses between them.
     */
    public ChatRoomListAdapter() {
        addItemType(0,
                R.layout.item_chat_room_list
        );
        addItemType(1,
                R.layout.item_chat_room_list_rank
        );
    }

    /**
     * Read at bind time as the banner's pages and again at click time, where the clicked page
     * index looks up an entry; with no entries set, clicks are ignored.
     */
    public List<ChatRoomRankEntry> bannerEntries;

    private void onBannerItemClick(View view, int position) {
        if (bannerEntries != null) {
            ChatRoomRankEntry rank = bannerEntries.get(position);
            if (rank.type == 0) {
                RankRouter.openRank(false);
            } else {
                RankRouter.openRank(false);
            }
        }
    }

    /**
     * Used as the holder factory that convert passes to setPages.
     */
    public static RankBannerHolder createBannerHolderCreator() {
        return new RankBannerHolder();
    }

    // Replaces rooms already in the list and appends the remaining ones
    public void mergeRoomData(List<ChatRoomBasicInfo> roomInfos) {
        List<ChatRoomBasicInfo> data = getData();
        // Walks the incoming list backward so removing index i never shifts an entry not yet
        // visited. Example: the list holds A and B and the incoming list is B2 and C; B2 replaces
        // B in its slot and is removed, leaving only C to append.
        for (int i = roomInfos.size() - 1; i >= 0; i--) {
            ChatRoomBasicInfo info = roomInfos.get(i);
            for (int j = 0, size = data.size(); j < size; j++) {
                ChatRoomBasicInfo ci = data.get(j);
                // Only room rows (type 0) are matched and banner rows are skipped. A listed room's
                // getRoomid() is dereferenced here, so it must not be null.
                if (ci.getItemType() == 0) {
                    if (ci.getRoomid().equals(info.getRoomid())) {
                        data.set(j, info);
                        // The caller's list is modified: matched rooms are removed from it.
                        roomInfos.remove(i);
                        break;
                    }
                }
            }
        }
        super.addData(roomInfos);
    }

    @Override
    public void convert(BaseViewHolder helper, final ChatRoomBasicInfo item) {
        if (item.getItemType() == 0) {
            final SVGAImageView borderView = helper.getView(R.id.viewBorder);
            // Hidden first; the effect is loaded only from the attach listener below.
            borderView.setVisibility(View.GONE);
            // The previous bind's listener is kept in the view tag. Removing it stops a recycled
            // row from piling up listeners that would load an old room's effect on attach.
            if (borderView.getTag() != null) {
                View.OnAttachStateChangeListener attachStateChangeListener = (View.OnAttachStateChangeListener) borderView.getTag();
                borderView.removeOnAttachStateChangeListener(attachStateChangeListener);
            }
            View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Runs on each attach, so scrolling a row back into view loads the effect
                    // again; a room without an effect keeps the border hidden.
                    if (!TextUtils.isEmpty(item.getNobleSpecialEffect())) {
                        SvgaUtils.loadSvga(borderView, item.getNobleSpecialEffect());
                    } else {
                        borderView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            };
            borderView.addOnAttachStateChangeListener(attachStateChangeListener);
            // Stored so that the next bind of this recycled view can remove it.
            borderView.setTag(attachStateChangeListener);

            RoundImageView homeownerIcon = helper.getView(R.id.riv_bg);
            TextView tvType = helper.getView(R.id.tv_chatroom_type);
            tvType.setText(item.getLabel());
            // For room type 2 the label decides: "陪伴" gets its own tag background and cover, and
            // other labels get the make-friend pair. Every other room type gets the video tag with
            // the make-friend cover.
            if (item.getRoomtype() == 2) {
                if (TextUtils.equals(item.getLabel(), "陪伴")) {
                    tvType.setBackgroundResource(R.drawable.chatroom_type_jiao_you);
                    homeownerIcon.setImageResource(R.mipmap.icon_peiban_bg);
                } else {
                    tvType.setBackgroundResource(R.drawable.chatroom_type_jiaoyou_label_bg);
                    homeownerIcon.setImageResource(R.mipmap.icon_make_friend_bg);
                }
            } else {
                homeownerIcon.setImageResource(R.mipmap.icon_make_friend_bg);
                tvType.setBackgroundResource(R.drawable.chatroom_type_video);
            }
            // Cleared first so a recycled row shows no old host name when this room has none.
            helper.setText(R.id.tv_host_name, "");
            ImageLoader.loadWithPlaceholder(getContext(), item.getHomeownerAvatar(), helper.getView(R.id.user_avatar_riv), R.mipmap.default_photo);

            // A null flag leaves the red pack view untouched; true shows it and loads its image,
            // and false hides it.
            if (item.getHaveRedBag() != null) {
                helper.setGone(R.id.recommend_red_pack, !item.getHaveRedBag());
                if (item.getHaveRedBag()) {
                    ImageLoader.loadWithPlaceholder(getContext(), item.getRedBagUrl(), (ImageView) helper.getView(R.id.recommend_red_pack), R.mipmap.icon_chat_room_list_red_pack);
                }
            }

            String nickname = item.getHomeownerName();
            if (!TextUtils.isEmpty(nickname)) {
                helper.setText(R.id.tv_host_name, nickname);
            }
            ImageView recommendTag = helper.getView(R.id.recommend_label_iv);
            ImageView customLable = helper.getView(R.id.image_custom_lable);

            if (!TextUtils.isEmpty(item.getTag())) {
                recommendTag.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), item.getTag(), recommendTag);
            } else {
                recommendTag.setVisibility(View.GONE);
            }

            helper.setGone(R.id.recommend_lock_iv, !item.isNeedPwd());

            if (item.getLabelInfo() != null) {
                customLable.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), item.getLabelInfo().getIcon(), customLable);
            } else {
                customLable.setVisibility(View.GONE);
            }

            ImageLoader.loadWithPlaceholder(getContext(), item.getIcon(), helper.getView(R.id.avatar_riv), R.mipmap.default_photo);
            // setVisible keeps the heat block's space when it is hidden, unlike the setGone calls
            // used elsewhere.
            if (TextUtils.isEmpty(item.getTheHeat())) {
                helper.setVisible(R.id.ll_heat, false);
            } else {
                helper.setVisible(R.id.ll_heat, true);
                helper.setText(R.id.recommend_heat_tv, String.valueOf(item.getTheHeat()));
            }
            helper.setText(R.id.recommend_name_tv, item.getTitle());

            // Seat one shows the homeowner avatar and seat two the compere avatar; each falls back
            // to the empty seat icon when its avatar is missing.
            if (!TextUtils.isEmpty(item.getHomeownerAvatar())) {
                ImageLoader.load(getContext(), item.getHomeownerAvatar(), helper.getView(R.id.iv_seat_1));
            } else {
                helper.setImageResource(R.id.iv_seat_1, R.mipmap.icon_chat_room_list_item_zuo);
            }
            if (item.getCompereInfo() != null) {

                if (!TextUtils.isEmpty(item.getCompereInfo().getAvatar())) {
                    ImageLoader.load(getContext(), item.getCompereInfo().getAvatar(), helper.getView(R.id.iv_seat_2));
                } else {
                    helper.setImageResource(R.id.iv_seat_2, R.mipmap.icon_chat_room_list_item_zuo);
                }
            } else {
                helper.setImageResource(R.id.iv_seat_2, R.mipmap.icon_chat_room_list_item_zuo);
            }
        } else {
            // Banner row: each rebind sets the pages again from bannerEntries and restarts the
            // loop.
            MZBannerView1 bannerView =
                    helper.getView(R.id.mz_banner);
            bannerView.setCanLoop(true);
            bannerView.setIndicatorVisible(false);
            bannerView.setBannerPageClickListener((v, p) -> onBannerItemClick(v, p));
            bannerView.setPages(this.bannerEntries, ChatRoomListAdapter::createBannerHolderCreator);
            bannerView.start();
        }
    }
}
