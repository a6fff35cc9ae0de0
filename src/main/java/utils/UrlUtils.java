package utils;

/**
 * Web addresses as the browser needs them.
 */
public class UrlUtils {

    /** Trims the address and gives one without a scheme "https://". */
    public static String normalize(String url) {
        String u = url.trim();
        if (u.startsWith("//")) {
            return "https:" + u;
        }
        return u.contains("://") ? u : "https://" + u;
    }
}
