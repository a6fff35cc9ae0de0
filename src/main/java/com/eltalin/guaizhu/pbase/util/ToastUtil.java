/*
 * Shows a string or resource message as a toast on the main thread, at once when already there and
 * by posting otherwise. Every overload ends in show, which drops empty messages and sets the
 * gravity only when it is non-zero.
 */
package com.eltalin.guaizhu.pbase.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppGlobals;

/**
 * Short messages shown as toasts, from any thread.
 */
public class ToastUtil {

    public static void showMessage(String message) {
        show(message, Toast.LENGTH_SHORT, 0);
    }

    public static void showMessage(int resId) {
        // Resolves the text through the application context in AppGlobals, so callers need no
        // context of their own.
        show(AppGlobals.context.getString(resId), Toast.LENGTH_SHORT, 0);
    }

    /** A gravity of 0 keeps the toast's default place. */
    public static void showMessage(int resId, int duration, int gravity) {
        show(AppGlobals.context.getString(resId), duration, gravity);
    }

    public static void showMessage(String message, boolean longDuration, int gravity) {
        show(message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, gravity);
    }

    private static void show(String message, int duration, int gravity) {
        // A null or empty string shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable show = () -> {
            Toast toast = Toast.makeText(AppGlobals.context, message, duration);
            if (gravity != 0) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        };
        // A toast needs a looper thread. Posting to the main looper covers callers on background
        // threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
