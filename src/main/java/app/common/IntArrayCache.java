/*
 * Keeps int arrays in a shared map keyed by int length. put replaces any earlier array under that
 * key, and get returns null for a key that was never put.
 */
package app.common;

import java.util.HashMap;
import java.util.Map;

public class IntArrayCache {
    public static IntArrayCache instance;
    public Map<Integer, int[]> cache = new HashMap<>();

    public static IntArrayCache getInstance() {
        synchronized (IntArrayCache.class) {
            if (instance == null) {
                instance = new IntArrayCache();
            }
        }
        return instance;
    }

    public int[] get(int length) {
        return cache.get(length);
    }

    public void put(int length, int[] value) {
        cache.put(length, value);
    }
}
