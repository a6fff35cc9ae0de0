package router;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The room area's screens: room lists, search, creating a room, real-name check, songs, feedback.
 */
public class MusicLibraryLauncher {

    public static Fragment getBestListFragment() {
        return (Fragment) ARouter.getInstance().build("/room/RoomRecommendFragment").navigation();
    }

    public static Fragment getFollowListFragment() {
        return (Fragment) ARouter.getInstance().build("/room/RoomFollowFragment").navigation();
    }

    /** The popular music library; ktv when songs are picked for the KTV room. */
    public static void open(boolean ktv) {
        ARouter.getInstance().build("/room/PopularMusicActivity").withBoolean("isKtv", ktv).navigation();
    }

    public static void openSearch() {
        ARouter.getInstance().build("/room/ChatRoomSearchInputActivity").navigation();
    }

    public static void openCreateRoom() {
        ARouter.getInstance().build("/room/CreateRoomActivity").navigation();
    }

    /** The real-name check a room owner needs. */
    public static void openRealNameAuth(int type) {
        ARouter.getInstance().build("/mine/RealNameAuthActivity").withInt("type", type).navigation();
    }

    /** The song list of a KTV room. */
    public static void openRoomSongs(String roomId) {
        ARouter.getInstance().build("/room/KtvSongListActivity").withString("roomId", roomId).navigation();
    }

    public static void openFeedback() {
        ARouter.getInstance().build("/room/FeedbackActivity").navigation();
    }
}
