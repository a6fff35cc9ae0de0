// Stand-in for the ZX device open-ID SDK: the answer to an open-ID lookup.
package com.zx.sdk.api;

/**
 * Receives the open ID, or the reason there is none.
 */
public interface Callback {
    void onFailed(int code, String desc);

    void onSuccess(String openid);
}
