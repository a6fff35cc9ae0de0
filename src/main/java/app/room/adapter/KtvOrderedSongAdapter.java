/*
 * Renders the KTV song queue: row 0 is the song now playing, row 1 the next song, and later rows
 * the songs still waiting. The action button's text and look depend on the row, on isOwner, and on
 * whether the song's user id equals the session user. The owner and the user who ordered the song
 * get a control action. Other listeners get "送礼" in white on bg_pk_time.
 */
package app.room.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.AppSession;
import com.eltalin.base.network.entity.chatroom.SongInfo;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class KtvOrderedSongAdapter extends BaseQuickAdapter<SongInfo, BaseViewHolder> {

    /**
     * Set once at construction; it decides which buttons every row shows.
     */
    public boolean isOwner;

    public KtvOrderedSongAdapter(boolean isOwner) {
        super(R.layout.item_ktv_ordered_song);
        this.isOwner = isOwner;
    }

    @Override
    public void convert(BaseViewHolder holder, SongInfo item) {

        holder.setText(R.id.tv_song_name, item.getUserName());
        holder.setText(R.id.tv_original_song, item.getName());

        ImageLoader.load(getContext(), item.getPoster(), holder.getView(R.id.iv_song_icon));

        TextView btn_action = holder.getView(R.id.btn_action);

        // For row 0 the current-song icon is shown and the queue number and top button are hidden.
        // The action is "切歌" for the owner or for the user who ordered the song.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.iv_current, false);
            holder.setGone(R.id.tv_number, true);
            holder.setGone(R.id.btn_top, true);
            if (!isOwner) {
                // TextUtils.equals treats two nulls as equal, so a song with no user id matches a
                // session that has no user id.
                if (!TextUtils.equals(item.getUserId(), AppSession.getUserId())) {
                    btn_action.setText("送礼");
                    btn_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                    btn_action.setBackgroundResource(R.drawable.bg_pk_time);
                } else {
                    btn_action.setText("切歌");
                    btn_action.setTextColor(Color.parseColor("#FF262628"));
                    btn_action.setBackgroundResource(R.drawable.bg_btn_f5f5f7);
                }
            } else {
                btn_action.setText("切歌");
                btn_action.setTextColor(Color.parseColor("#FF262628"));
                btn_action.setBackgroundResource(R.drawable.bg_btn_f5f5f7);
            }
            ImageLoader.loadResource(getContext(), R.mipmap.icon_current_song, holder.getView(R.id.iv_current));
        } else {
            // Row 1 never shows the top button; the owner or the user who ordered the song gets
            // "删除".
            if (holder.getLayoutPosition() == 1) {
                holder.setGone(R.id.btn_top, true);
                if (!isOwner) {
                    if (!TextUtils.equals(item.getUserId(), AppSession.getUserId())) {
                        btn_action.setText("送礼");
                        btn_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                        btn_action.setBackgroundResource(R.drawable.bg_pk_time);
                    } else {
                        btn_action.setText("删除");
                        btn_action.setTextColor(Color.parseColor("#FF262628"));
                        btn_action.setBackgroundResource(R.drawable.bg_btn_f5f5f7);
                    }
                } else {
                    btn_action.setText("删除");
                    btn_action.setTextColor(Color.parseColor("#FF262628"));
                    btn_action.setBackgroundResource(R.drawable.bg_btn_f5f5f7);
                }
            } else {

                // The top button appears only for the owner, and only from row 2 on.
                if (isOwner) {
                    holder.setGone(R.id.btn_top, false);
                } else {
                    holder.setGone(R.id.btn_top, true);
                }

                if (!isOwner) {
                    if (!TextUtils.equals(item.getUserId(), AppSession.getUserId())) {
                        btn_action.setText("送礼");
                        btn_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                        btn_action.setBackgroundResource(R.drawable.bg_pk_time);
                    } else {
                        btn_action.setText("删除");
                        btn_action.setTextColor(Color.parseColor("#FF262628"));
                        btn_action.setBackgroundResource(R.drawable.bg_btn_f5f5f7);
                    }
                } else {
                    btn_action.setText("删除");
                    btn_action.setTextColor(Color.parseColor("#FF262628"));
                    btn_action.setBackgroundResource(R.drawable.bg_btn_f5f5f7);
                }
            }
            // Every row after the first hides the current icon and shows its number as position +
            // 1, so row 1 reads 2.
            holder.setGone(R.id.iv_current, true);
            holder.setGone(R.id.tv_number, false);
            holder.setText(R.id.tv_number, String.valueOf((holder.getLayoutPosition() + 1)));
        }
    }
}
