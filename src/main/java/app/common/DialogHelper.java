package app.common;

import android.app.Activity;

import com.eltalin.commonwidget.CommonDialog;

/**
 * Confirm dialogs with a cancel (left) and a sure (right) button.
 */
public final class DialogHelper {

    /** The user's choice. */
    public interface ConfirmListener {
        void onSureClick();

        void onCancelClick();
    }

    /** The same choice, as the resource-id form names it. */
    public interface OnDialogClickListener extends ConfirmListener {
    }

    private DialogHelper() {
    }

    /** Shows a message with cancel and sure buttons. */
    public static CommonDialog show(Activity activity, String message, String cancelText, String sureText, ConfirmListener listener) {
        return show(activity, null, message, cancelText, sureText, listener);
    }

    /** Shows a titled message from string resources with cancel and sure buttons. */
    public static CommonDialog showConfirmDialog(Activity activity, int titleRes, int messageRes, int cancelRes, int sureRes,
                                                 OnDialogClickListener listener) {
        return show(activity, activity.getString(titleRes), activity.getString(messageRes),
                activity.getString(cancelRes), activity.getString(sureRes), listener);
    }

    private static CommonDialog show(Activity activity, String title, String message, String cancelText, String sureText,
                                     ConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(activity)
                .setTitleText(title)
                .setMessage(message)
                .setLeftButton(cancelText, listener::onCancelClick)
                .setRightButton(sureText, listener::onSureClick);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
