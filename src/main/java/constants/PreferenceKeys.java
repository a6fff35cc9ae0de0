package constants;

import com.eltalin.base.AppSession;

/**
 * Names of values kept in LocalPreferenceStore.
 */
public class PreferenceKeys {
    /** The mobile number of the last login. */
    public static final String LOGIN_MOBILE = "login_mobile";

    /** Whether the logged-in user has opened the marked "mine" menu entry. */
    public static String getMenuClickedKey() {
        return "menu_clicked_" + AppSession.getUserId();
    }
}
