package util;

import java.util.Locale;

/**
 * Counts for display: from 10000 on in units of ten thousand ("1.2w").
 */
public class NumberUtils {

    /** Below 10000 the whole number; else the count in ten thousands with the format, and "w". */
    public static String format(double value, String format) {
        if (Math.abs(value) < 10000) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, format, value / 10000) + "w";
    }

    public static String format(double value) {
        return format(value, "%.1f");
    }
}
