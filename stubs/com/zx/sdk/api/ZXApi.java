// Stand-in for the ZX device open-ID SDK: the API the app asks for the device's open ID.
package com.zx.sdk.api;

import android.content.Context;

/**
 * Looks up the device's open ID and answers through the callback.
 */
public interface ZXApi {
    void getOpenID(Callback callback, Context context);
}
