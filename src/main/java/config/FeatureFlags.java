package config;

/**
 * Which parts of the app are switched on. This build has the full feature set; nothing in the app
 * turns a part off.
 */
public class FeatureFlags {
    private static final boolean FULL_FEATURES = true;

    /** The full feature set (rooms from lists, accounts, all conversations). */
    public static boolean isEnabled() {
        return FULL_FEATURES;
    }

    public static boolean isHotEnabled() {
        return FULL_FEATURES;
    }

    public static boolean isRoomEntryEnabled() {
        return FULL_FEATURES;
    }

    public static boolean isListHidden() {
        return !FULL_FEATURES;
    }

    public static boolean isVipClosed() {
        return !FULL_FEATURES;
    }
}
