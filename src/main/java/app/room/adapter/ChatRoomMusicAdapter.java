/*
 * Binds Music rows showing cover, name, artist and a state icon that reads "downloaded" when the
 * item is flagged downloaded or already stored in ChatRoomDBHelper. Tapping the icon of an
 * unstored item calls startDownload. startDownload swaps the icon for a progress ring, picks a
 * target file under AppPaths.musicDir and passes a DownloadCallback to the download call. On
 * success the callback saves the item with its local path and posts a MusicUpdateEvent; on failure
 * it deletes the partial file and shows a toast.
 */
package app.room.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.entity.chatroom.Music;
import com.eltalin.base.rxbus.chatroom.MusicUpdateEvent;
import com.eltalin.commonwidget.CircleProgressView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;
import com.eltalin.room.data.music.db.ChatRoomDBHelper;

import java.io.File;

import com.chad.library.adapter.base.BaseQuickAdapter;
import config.AppPaths;
import download.DownloadCallback;
import download.Downloader;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ChatRoomMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> implements LoadMoreModule {

    public ChatRoomMusicAdapter() {
        super(R.layout.item_music_info);
    }

    @Override
    public void convert(final BaseViewHolder holder, final Music music) {
        CircleProgressView progressView = holder.getView(R.id.cpv_music_download_progress);
        final ImageView stateView = holder.getView(R.id.iv_music_state);
        ImageLoader.loadWithPlaceholder(getContext(),
                music.getAlbum(),
                holder.getView(R.id.iv_music_cover),
                R.mipmap.icon_song_default);
        holder.setText(R.id.tv_music_name, music.getMusicName());
        holder.setText(R.id.tv_singer_name, music.getArtist());
        stateView.setOnClickListener(v -> {
            // Once the database holds this music, the tap does nothing, so a stored track is not
            // fetched again from this row.
            if (ChatRoomDBHelper.getInstance().isExitMusic(music)){
                return;
            }
            startDownload(music, holder);
        });
        // Both branches hide the progress ring and show the state icon, so a recycled row that was
        // mid-download looks idle again after rebinding.
        if (music.isDownload() || ChatRoomDBHelper.getInstance().isExitMusic(music)) {
            stateView.setImageResource(R.mipmap.icon_music_downloaded);
            progressView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setImageResource(R.mipmap.icon_music_download);
            progressView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The holder must be the row currently bound to this music, because the progress and state
     * views are looked up from it. A null music returns before any view changes.
     */
    public final void startDownload(Music music, BaseViewHolder holder){
        if (music == null){
            return;
        }
        CircleProgressView progressView = holder.getView(R.id.cpv_music_download_progress);
        ImageView stateView = holder.getView(R.id.iv_music_state);
        progressView.setVisibility(View.VISIBLE);
        stateView.setVisibility(View.GONE);
        // Progress is shown on a 0 to 100 scale, starting empty for every new attempt.
        progressView.setMax(100);
        progressView.setProgress(0);
        File folder = new File(AppPaths.musicDir);
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!folder.exists()){
            folder.mkdirs();
        }
        final File oMusicFile;
        // The name is the music id plus everything from the last dot of the remote path. For
        // example, id 42 with a path ending in song.mp3 gives 42.mp3; a path with no dot is used
        // whole as the file name.
        if (music.getMusicPath().lastIndexOf(".") >= 0) {
            oMusicFile = new File(folder, music.getMusicId()+music.getMusicPath().substring(music.getMusicPath().lastIndexOf(".")));
        } else {
            oMusicFile = new File(folder,String.valueOf(music.getMusicPath()));
        }

        ((Downloader) null).download(music.getMusicPath(),
                oMusicFile,
                new DownloadCallback() {
                    @Override
                    public void onProgress(int progress, long total) {
                        // Every callback checks the row's itemView before touching views, and
                        // returns early when it is null.
                        if (holder.itemView == null){
                            return;
                        }
                        progressView.setProgress(progress);
                    }

                    @Override
                    public void onFailure() {
                        // The partly written file is removed so no incomplete copy is left in the
                        // music folder.
                        if (oMusicFile.exists()) {
                            oMusicFile.delete();
                        }
                        if (holder.itemView == null){
                            return;
                        }
                        progressView.setVisibility(View.GONE);
                        ToastUtil.showMessage("下载失败");
                    }

                    @Override
                    public void onSuccess() {
                        // The path is switched to the local file before the insert, so the
                        // database stores the local copy. The event is posted before the view
                        // check, so listeners still refresh when the row is gone.
                        music.setMusicPath(oMusicFile.getAbsolutePath());
                        ChatRoomDBHelper.getInstance().insertOrUpdateChatRoomMusic(music);
                        RxBus.getDefault().post(new MusicUpdateEvent());
                        if (holder.itemView == null){
                            return;
                        }
                        progressView.setVisibility(View.GONE);
                        stateView.setImageResource(R.mipmap.icon_music_downloaded);
                        stateView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
