// Stand-in for the ZX device open-ID SDK: this device has no open ID, so every lookup fails.
package com.zx.sdk.api;

import android.content.Context;

/**
 * The ZXApi of a device without an open-ID provider: every lookup answers onFailed.
 */
public class NoOpenIdApi implements ZXApi {
    /** Code passed to onFailed: no open-ID provider on this device. */
    public static final int CODE_UNSUPPORTED = -1;

    @Override
    public void getOpenID(Callback callback, Context context) {
        callback.onFailed(CODE_UNSUPPORTED, "no open ID provider on this device");
    }
}
