package f8;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import app.common.AppMode;

/**
 * The user pages: profile, own data, labels, visitors, relations; and leaving visitor mode.
 */
public class RoomUtils {

    /** Leaves visitor mode. */
    public static void clearVisitorData() {
        AppMode.setVisitorMode(false);
    }

    public static void openUserProfile(Object userId) {
        openUserProfile(userId, 0, null);
    }

    /** from names the list the profile was opened from. */
    public static void openUserProfile(Object userId, String from) {
        openUserProfile(userId, 0, from);
    }

    public static void openUserProfile(Object userId, int type, String from) {
        ARouter.getInstance().build("/user/PersonalDetailActivity")
                .withString("mUserId", String.valueOf(userId)).withInt("type", type)
                .withString("from", from).navigation();
    }

    /** Editing the own profile. */
    public static void openEditInfo(Object userId) {
        ARouter.getInstance().build("/user/EditUserInfoActivity").withString("userId", String.valueOf(userId)).navigation();
    }

    /** Recording the voice signature; the result comes back with the request code. */
    public static void launchForResult(Activity activity, String userId, int requestCode) {
        ARouter.getInstance().build("/user/VoiceSignActivity").withString("userId", userId).navigation(activity, requestCode);
    }

    /** A user's moments. */
    public static void openDynamicList(Object userId) {
        ARouter.getInstance().build("/dinamic/UserDynamicActivity").withString("userId", String.valueOf(userId)).navigation();
    }

    public static void openLabelEdit(Activity activity, int labelPid, int labelId, int position, int requestCode) {
        ARouter.getInstance().build("/user/LabelEditActivity").withInt("pid", labelPid)
                .withInt("labelId", labelId).withInt("position", position).navigation(activity, requestCode);
    }

    public static void openLabelList(Object userId) {
        ARouter.getInstance().build("/user/LabelListActivity").withString("userId", String.valueOf(userId)).navigation();
    }

    /** Who visited the own profile. */
    public static void openVisitors() {
        ARouter.getInstance().build("/mine/VisitorActivity").navigation();
    }

    /** Friends (0), follows (1) or fans (2). */
    public static void openRelationList(int type) {
        ARouter.getInstance().build("/mine/RelationActivity").withInt("type", type).navigation();
    }

    /** The followed users; inRoom keeps those who are in a room. */
    public static void openFriendList(boolean inRoom) {
        ARouter.getInstance().build("/mine/FriendListActivity").withBoolean("inRoom", inRoom).navigation();
    }

    /** Sharing a room into a group chat. */
    public static void shareToGroup(int type, Object shareOption) {
        ARouter.getInstance().build("/message/ShareGroupActivity").withInt("type", type)
                .withString("shareOption", JSON.toJSONString(shareOption)).navigation();
    }

    public static void startBeautyEditActivity() {
        ARouter.getInstance().build("/room/LiveBeautySettingActivity").navigation();
    }
}
