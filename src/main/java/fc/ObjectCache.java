package fc;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects handed from one screen to the next within the process.
 */
public class ObjectCache {
    private static final Map<String, Object> sObjects = new HashMap<>();

    public static synchronized void put(String key, Object value) {
        sObjects.put(key, value);
    }

    public static synchronized Object get(String key) {
        return sObjects.get(key);
    }
}
