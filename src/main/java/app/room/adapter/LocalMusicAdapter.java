/*
 * Lists local Music with an action icon that works in two modes. Normal mode adds an item to the
 * session play list and marks it added. Delete mode removes it from the player, the chat room
 * database and the play list, then posts a MusicUpdateEvent. Which items are already in the play
 * list comes from existsByPath, rebuilt by updateExistence.
 */
package app.room.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.AppSession;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.entity.chatroom.Music;
import com.eltalin.base.rxbus.chatroom.MusicUpdateEvent;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;
import com.eltalin.room.data.music.db.ChatRoomDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import player.MusicPlayer;

public class LocalMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind; setDeleteMode only stores it, so the icons change once the rows are
     * rebound.
     */
    public boolean deleteMode;
    /**
     * Maps a music path to whether it is in the session play list. It is unboxed directly, so it
     * needs an entry for every bound path.
     */
    public HashMap<String,Boolean> existsByPath = new HashMap<>();
    public ArrayList<String> localPaths;
    public LocalMusicAdapter() {
        super(R.layout.item_local_music_info);
    }

    @Override
    public void convert(final BaseViewHolder holder, final Music music) {
        ImageLoader.loadWithPlaceholder(getContext(),
                music.getAlbum(),
                holder.getView(R.id.iv_music_cover),
                R.mipmap.icon_song_default);
        holder.setText(R.id.tv_music_name, music.getMusicName());
        holder.setText(R.id.tv_singer_name, music.getArtist());
        final ImageView stateView = holder.getView(R.id.iv_music_state);
        // In delete mode the delete icon always wins; otherwise the add icon gives way to the
        // downloaded icon for items already in the play list.
        stateView.setImageResource(deleteMode? R.mipmap.icon_delete_local_music:R.mipmap.icon_add_local_music);
        if (existsByPath.get(music.getMusicPath()) && !deleteMode) {
            stateView.setImageResource(R.mipmap.icon_music_downloaded);
        }
        holder.getView(R.id.iv_music_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (music == null) {
                    return;
                }
                try {
                    // Removal order: the player, then the database, then the session play list,
                    // and the event last, so listeners reload after all three are updated.
                    if(deleteMode){
                        MusicPlayer.getInstance().removeMusic(music.getMusicId());
                        ChatRoomDBHelper.getInstance().deleteChatRoomMusic(music);
                        AppSession.removePlayListMusic(music.getMusicPath(),true);
                        ToastUtil.showMessage("已经移除");
                        RxBus.getDefault().post(new MusicUpdateEvent());
                    }else{
                        // Items already in the play list ignore further taps.
                        if (existsByPath.get(music.getMusicPath())){
                            return;
                        }
                        ToastUtil.showMessage("添加到播放列表");
                        // Only the map and this row's icon are updated, with no notify, so a
                        // second tap returns early without a full refresh.
                        existsByPath.put(music.getMusicPath(),true);
                        stateView.setImageResource(R.mipmap.icon_music_downloaded);
                        AppSession.addPlayListMusic(music.getMusicPath());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void setDeleteMode(boolean mode){
        deleteMode = mode;
    }

    /**
     * Replaces the map and marks each given path true if it equals any play-list entry. Setting j
     * to the size ends the inner scan at the first match. For example, list paths a and b with
     * play list [b] gives {a: false, b: true}.
     */
    public void updateExistence(List<Music> listpath){
        existsByPath = new HashMap<>();
        localPaths = AppSession.getPlayList().getmDatas();
        for (int i = 0; i < listpath.size(); i++){
            boolean ishave = false;
            for (int j = 0; j < localPaths.size(); j++){
                if(listpath.get(i).getMusicPath().equals(localPaths.get(j))){
                    ishave = true;
                    j = localPaths.size();
                }
            }
            existsByPath.put(listpath.get(i).getMusicPath(),ishave);
        }
    }
}
