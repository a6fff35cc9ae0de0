/*
 * Tracks the process's activities through lifecycle callbacks: each one is appended when created
 * and removed when destroyed, so the last entry is the newest one still alive. The list is a
 * public static field shared by all callers. Only activities created after the single instance is
 * registered are recorded.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in this process, oldest first; BaseApplication registers it for the
 * lifecycle callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static final List<Activity> activities = new ArrayList<>();
    private static final ActivityStack sInstance = new ActivityStack();

    public static ActivityStack getInstance() {
        return sInstance;
    }

    /** The newest living activity, or null when there is none. */
    public Activity getTopActivity() {
        // An empty list gives null here rather than an index error.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activity does not override equals, so this removes the entry for this very instance.
        activities.remove(activity);
    }
}
