package fc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.AppGlobals;
import util.ActivityStack;

/**
 * Facts about the installed app, and leaving it.
 */
public class AppUtils {

    /** Finishes every living activity, the given one included. */
    public static void exitApp(Activity activity) {
        activity.finish();
        for (Activity a : new java.util.ArrayList<>(ActivityStack.activities)) {
            a.finish();
        }
    }

    /** The main process is named like the package. */
    public static String getMainProcessName() {
        return getPackageName();
    }

    public static String getPackageName() {
        return AppGlobals.context.getPackageName();
    }

    /** A meta-data value of the application element, or "" when there is none. */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = AppGlobals.context.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
