/*
 * Returns the package name of whichever context is passed in.
 */
package utils;

import android.content.Context;

/**
 * The app's package.
 */
public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
