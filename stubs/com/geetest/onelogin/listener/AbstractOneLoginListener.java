// Stand-in for the Geetest OneLogin SDK: the listener of a token request.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * Receives the result of a token request as JSON ({@code status}, and {@code errorCode} on failure).
 */
public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);

    /** Called when the privacy box on the auth page is ticked or cleared. */
    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }
}
