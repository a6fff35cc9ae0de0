package tracking;

import android.util.Log;

/**
 * User actions for analytics. No analytics service runs here: each event is written to the log.
 */
public class PageTracker {
    private static final String TAG = "PageTracker";
    private static final PageTracker sInstance = new PageTracker();

    public static PageTracker getInstance() {
        return sInstance;
    }

    /** An event with one named value, e.g. ("phoneLogin", "scenario", "手机号码登录"). */
    public void trackEvent(String event, String key, String value) {
        Log.i(TAG, event + " " + key + "=" + value);
    }

    public void trackEvent(String event, String value) {
        Log.i(TAG, event + " " + value);
    }

    /** A tap on a user (or room) shown with id and name, on the named page. */
    public void trackUserClick(Object id, Object name, String page) {
        Log.i(TAG, "click " + id + " " + name + " @" + page);
    }

    public void trackDynamicAction(Object dynamicId, Object userId, Object nickName, String action, Object time) {
        Log.i(TAG, action + " dynamic " + dynamicId + " of " + userId + " " + nickName + " " + time);
    }

    public void trackRoomShare(Object roomId, Object roomName, String action) {
        Log.i(TAG, action + " room " + roomId + " " + roomName);
    }

    public void trackRoomInfoShare(Object roomInfo, String action, int roomType) {
        Log.i(TAG, action + " room " + roomInfo + " type " + roomType);
    }
}
