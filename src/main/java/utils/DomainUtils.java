package utils;

import android.text.TextUtils;

import util.LocalPreferenceStore;

/**
 * A web domain that replaces the built-in one, stored under "custom_domain".
 */
public class DomainUtils {
    private static final String KEY_CUSTOM_DOMAIN = "custom_domain";

    public static boolean isCustomDomain() {
        return !TextUtils.isEmpty(LocalPreferenceStore.getInstance().getString(KEY_CUSTOM_DOMAIN, ""));
    }

    /** The custom domain when one is stored, else the given one. */
    public static String resolveDomain(String domain) {
        String custom = LocalPreferenceStore.getInstance().getString(KEY_CUSTOM_DOMAIN, "");
        return TextUtils.isEmpty(custom) ? domain : custom;
    }
}
