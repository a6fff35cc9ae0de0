/*
 * Shows the current play list. The row whose path equals playingPath gets a highlight and either a
 * running animation or a still play icon, depending on MusicPlayer's state. Every other row gets a
 * delete button that removes the item from the session play list and the adapter. Row taps go to
 * the OnMusicClickListener; playingPath is set from outside and shows after a rebind.
 */
package app.room.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.AppSession;
import com.eltalin.base.network.entity.chatroom.Music;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import player.MusicPlayer;

public class PlaySongListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> implements LoadMoreModule {
    public OnMusicClickListener listener;
    /**
     * Empty means nothing is playing, so every row is treated as not current.
     */
    public String playingPath = "";
    public PlaySongListAdapter() {
        super(R.layout.item_play_song_list);
    }

    @Override
    public void convert(BaseViewHolder helper, final Music item) {
        ImageLoader.loadWithPlaceholder(getContext(),
                item.getAlbum(),
                helper.getView(R.id.iv_music_cover),
                R.mipmap.icon_song_default);
        helper.setText(R.id.tv_music_name, item.getMusicName());
        helper.setText(R.id.tv_singer_name, item.getArtist());
        final ImageView stateView = helper.getView(R.id.iv_music_state);
        if(TextUtils.isEmpty(playingPath) || !playingPath.equals(item.getMusicPath())) {
            stateView.setBackgroundResource(R.mipmap.icon_delete_local_music);
            helper.setVisible(R.id.view_play_song_bg, false);
        }else {
            // The animated background is started on each bind while the player runs; when paused,
            // a static frame is shown instead.
            if (MusicPlayer.getInstance().isPlaying()) {
                stateView.setBackgroundResource(R.drawable.chat_room_song_play_anim);
                AnimationDrawable animationDrawable = (AnimationDrawable) stateView.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }else{
                stateView.setBackgroundResource(R.mipmap.icon_play_song_1);
            }
            helper.setVisible(R.id.view_play_song_bg, true);
        }
        helper.getView(R.id.iv_music_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当前播放的不能够删除
                if(!TextUtils.isEmpty(playingPath) && playingPath.equals(item.getMusicPath())){

                }else{
                    // getItemPosition returns -1 for items no longer in the list, so a stale row's
                    // click is ignored.
                    if(getItemPosition(item) != -1 && getItemPosition(item) <= getData().size()){
                        AppSession.removePlayListMusic(item.getMusicPath(),false);
                        // The item is removed from the session list before the adapter data, then
                        // the whole list is redrawn.
                        getData().remove(getItemPosition(item));
                        notifyDataSetChanged();
                    }
                }

            }
        });
        // Tapping the row body is passed on only when a listener has been set.
        helper.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSongClick(item);
                }
            }
        });
    }

    public void setListener(OnMusicClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the path; the caller has to refresh the list for the highlight to move.
     */
    public void setPlayingPath(String playingPath) {
        this.playingPath = playingPath;
    }

    public interface OnMusicClickListener {
        public void onSongClick(Music music);
    }
}
