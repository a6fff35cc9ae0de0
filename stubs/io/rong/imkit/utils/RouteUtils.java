// Stand-in for the RongCloud IM kit: which app activity stands for each kit screen.
package io.rong.imkit.utils;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RouteUtils {
    /** Intent extra of the conversation's target id. */
    public static final String TARGET_ID = "targetId";
    /** Intent extra of the conversation type's name. */
    public static final String CONVERSATION_TYPE = "ConversationType";

    private static final Map<RongActivityType, Class<? extends Activity>> sActivities = new ConcurrentHashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        sActivities.put(type, activity);
    }

    /** The activity registered for the screen, or null. */
    public static Class<? extends Activity> getActivity(RongActivityType type) {
        return sActivities.get(type);
    }

    public enum RongActivityType {
        ConversationActivity
    }
}
