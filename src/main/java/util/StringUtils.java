package util;

import android.text.TextUtils;

/**
 * Checks on text.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** Blank, or the text "null" that a missing value was printed as. */
    public static boolean isInvalid(String text) {
        return isBlank(text) || "null".equalsIgnoreCase(text.trim());
    }

    public static String formatNumber(double value, String format) {
        return NumberUtils.format(value, format);
    }
}
