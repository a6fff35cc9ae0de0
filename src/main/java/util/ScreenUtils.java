/*
 * Converts and reads display sizes from the resources of the global application context; only
 * getStatusBarHeight uses the context it is given.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

import app.AppGlobals;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28.
        return (int) (dp * AppGlobals.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return AppGlobals.context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppGlobals.context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return AppGlobals.context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** The system status bar height, or 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such resource.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
