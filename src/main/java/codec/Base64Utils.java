package codec;

import java.util.Base64;

/**
 * Base64 (standard alphabet, padded) of byte arrays.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
