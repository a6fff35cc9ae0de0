package navigator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;

import tracking.PageTracker;

/**
 * Entering rooms, through the room service (which joins the room and opens its screen).
 */
public class RoomNavigator {

    public static void openRoom(String roomId) {
        ARouter.getInstance().navigation(IChatRoomService.class).openRoom(roomId);
    }

    /** A room picked from a list; the list it came from is recorded. */
    public static void enterRoom(String roomId, ChatRoomBasicInfo info) {
        PageTracker.getInstance().trackEvent("enterRoom", "entrance", info.getEntrance());
        openRoom(roomId);
    }

    /** A room that asks for a password; the room service asks for it while joining. */
    public static void enterRoomWithPassword(String roomId, ChatRoomBasicInfo info) {
        enterRoom(roomId, info);
    }

    /** Following a user into the room they are in. */
    public static void enterFriendRoom(String roomId, Object userId) {
        openRoom(roomId);
    }
}
