package app;

import android.app.Application;
import android.content.Context;

/**
 * The process-wide application and its context, set by BaseApplication.onCreate.
 */
public class AppGlobals {
    public static Application application;
    public static Context context;
    public static Context appContext;
}
