/*
 * Reports connectivity from the active network of the system connectivity service, reached through
 * the global application context.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.AppGlobals;

/**
 * Whether the device has a network connection.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppGlobals.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service and a missing active network both read as disconnected.
        return info != null && info.isConnected();
    }
}
