/*
 * Builds and shows a two-button CommonDialog from plain strings, with the left button wired to
 * onCancelClick and the right to onSureClick, and returns the dialog whether or not it was shown.
 */
package app.common;

import android.app.Activity;

import com.eltalin.commonwidget.CommonDialog;

/**
 * Two-button confirm dialogs given as plain strings.
 */
public final class AlertDialogHelper {

    /** The user's choice: the right button is "sure", the left one "cancel". */
    public interface ConfirmListener {
        void onSureClick();

        void onCancelClick();
    }

    private AlertDialogHelper() {
    }

    public static CommonDialog showConfirm(Activity activity, String message, String leftText, String rightText,
                                           boolean cancelable, ConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(activity)
                .setMessage(message)
                .setLeftButton(leftText, listener::onCancelClick)
                .setRightButton(rightText, listener::onSureClick);
        // One flag controls both back-key and outside-tap dismissal.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // For a finishing activity the dialog is built and returned but never shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
