package utils;

import android.util.Log;

/**
 * The app's log lines, tagged by part and class.
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** An info line of a part of the app (category) from one class (tag). */
    public static void i(String category, String tag, String message) {
        Log.i(category, tag + ": " + message);
    }
}
