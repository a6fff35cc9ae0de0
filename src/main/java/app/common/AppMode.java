package app.common;

/**
 * The mode the app runs in. Visitor mode lasts while the visitor home is open; nothing of it is stored.
 */
public class AppMode {
    private static boolean sVisitorMode;

    public static boolean isVisitorMode() {
        return sVisitorMode;
    }

    public static void setVisitorMode(boolean visitorMode) {
        sVisitorMode = visitorMode;
    }
}
