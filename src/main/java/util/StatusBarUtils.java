package util;

import android.content.Context;

/**
 * The status bar, for screens that draw under it.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
