/*
 * Reads and writes one private SharedPreferences file through a single instance, choosing the
 * typed getter or putter from the runtime class of the default or the value. The named getString,
 * getInt and getBoolean read the file directly, while the put helpers all go through put. Each
 * call fetches the file again from the global application context, so that context must be set
 * before first use.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppGlobals;

/**
 * The app's one preferences file; values are stored by their type.
 */
public class LocalPreferenceStore {
    private static final String FILE_NAME = "guaizhu_preferences";
    private static final LocalPreferenceStore sInstance = new LocalPreferenceStore();

    public static LocalPreferenceStore getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return AppGlobals.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value read with the default's type; a null default reads whatever is stored. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        SharedPreferences sp = prefs();
        Object value;
        if (def instanceof String) {
            value = sp.getString(key, (String) def);
        } else if (def instanceof Integer) {
            value = sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            value = sp.getFloat(key, (Float) def);
        } else {
            // A null default, or a default of another type, returns the stored object as it is;
            // for example, get(key, null) on a stored 5 gives Integer 5.
            value = sp.getAll().get(key);
        }
        // The typed branches already fall back to a non-null default, so this fallback matters
        // only on the raw path when the key is missing.
        return value == null ? def : (T) value;
    }

    /** Stores by the value's type (String, Integer, Boolean, Long, Float; others as text); null removes. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are kept as their toString text, so reading them back needs a String
            // default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public boolean getBoolean(String key, Boolean def) {
        // A null default counts as false.
        return prefs().getBoolean(key, def != null && def);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }
}
