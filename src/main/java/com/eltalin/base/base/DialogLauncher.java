package com.eltalin.base.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a dialog fragment by class over a screen and hands back the shown instance, so that the
 * caller can set its listener (and its arguments, before the commit runs).
 */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    public static <T extends DialogFragment> T showDialog(FragmentActivity activity, Class<T> type) {
        return showDialog(activity, type, null);
    }

    public static <T extends DialogFragment> T showDialog(FragmentActivity activity, Class<T> type, Bundle args) {
        T dialog;
        try {
            dialog = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
        if (args != null) {
            dialog.setArguments(args);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, type.getSimpleName())
                .commitAllowingStateLoss();
        return dialog;
    }
}
