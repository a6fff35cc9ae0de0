package app.common;

import android.app.Application;
import android.text.TextUtils;

import app.AppGlobals;
import fc.ProcessUtils;

/**
 * Which process this is. The name is read once, from the attached application or, before that, from
 * the global one.
 */
public class DebugFlags {
    private static String sProcessName;
    private static String sPackageName;

    public static void attachApplication(Application application) {
        sPackageName = application.getPackageName();
        sProcessName = ProcessUtils.getProcessName(application);
    }

    public static String getCurrentProcessName() {
        if (sProcessName == null && AppGlobals.application != null) {
            attachApplication(AppGlobals.application);
        }
        return sProcessName;
    }

    /** A process named like the package; an unknown name counts as the main process. */
    public static boolean isMainProcess() {
        String name = getCurrentProcessName();
        return TextUtils.isEmpty(name) || name.equals(sPackageName);
    }

    public static boolean isRemoteProcess() {
        String name = getCurrentProcessName();
        return name != null && name.endsWith(":remote");
    }

    /** The chat-room process writes its own RTC log. */
    public static boolean isChatRoom() {
        String name = getCurrentProcessName();
        return name != null && name.endsWith(":chatroom");
    }
}
