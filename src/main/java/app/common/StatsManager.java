/*
 * Lazily created singleton exposing initialize and attachApplication hooks, plus a static logEvent
 * that puts the description into a map under the key "desc".
 */
package app.common;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StatsManager {
    public static StatsManager instance;

    public static StatsManager getInstance() {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                }
            }
        }

        return instance;
    }

    public void initialize(Context context) {
    }

    public void attachApplication(Application application) {
    }

    public static void logEvent(Context context, String event, String desc) {
        Map<String, String> map = new HashMap<>();
        map.put("desc", desc);
    }
}
