package utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Utils;

/**
 * AES (ECB, PKCS5 padding) of a UTF-8 string with a UTF-8 key of 16, 24 or 32 bytes, as Base64.
 */
public class EncryptUtils {

    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64Utils.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }
}
