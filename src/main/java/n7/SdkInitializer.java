package n7;

import android.app.Application;

import com.zx.sdk.api.NoOpenIdApi;

import app.common.ZxSdkHolder;

/**
 * Sets up the SDKs of the main process once privacy consent is given.
 */
public class SdkInitializer {

    public static void init(Application application) {
        ZxSdkHolder.zxApi = new NoOpenIdApi();
    }
}
