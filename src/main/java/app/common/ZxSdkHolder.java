package app.common;

import com.zx.sdk.api.ZXApi;

/**
 * Holds the device open-ID SDK once it is set up; null while it is not.
 */
public class ZxSdkHolder {
    public static ZXApi zxApi;
}
