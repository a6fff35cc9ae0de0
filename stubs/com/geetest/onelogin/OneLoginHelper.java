// Stand-in for the Geetest OneLogin carrier one-tap sign-in SDK: one-tap is never available here.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no carrier to ask for the phone number, so every token request answers, on the main
 * thread, with a failed result ({@code status} 500, {@code errorCode} "-1") and no auth page opens.
 */
public class OneLoginHelper {
    /** errorCode of the failed result: one-tap sign-in is not available on this device. */
    public static final String ERROR_UNAVAILABLE = "-1";
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AbstractOneLoginListener mListener;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** Answers the listener with the unavailable result, unless cancelled first. */
    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        mListener = listener;
        mHandler.post(this::deliverUnavailable);
    }

    private void deliverUnavailable() {
        AbstractOneLoginListener listener = mListener;
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", ERROR_UNAVAILABLE);
            result.put("msg", "one-tap sign-in is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result);
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public void dismissAuthActivity() {
    }

    public void removeOneLoginListener() {
        mListener = null;
    }

    /** Drops a pending answer. */
    public void cancel() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
