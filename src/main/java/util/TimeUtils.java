package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock and dates as text.
 */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Today's date as yyyy-MM-dd. */
    public static String getToday() {
        return format(now(), "yyyy-MM-dd");
    }
}
