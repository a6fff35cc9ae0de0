package alert;

import android.app.Activity;

import com.eltalin.commonwidget.CommonDialog;

/**
 * A notice with a title, a message and a single confirm button, set up in a chain and then shown.
 */
public class NoticeDialog {

    private final Activity mActivity;
    private final CommonDialog mDialog;

    /** The style argument is kept for callers; every notice uses the one layout. */
    public NoticeDialog(Activity activity, int style) {
        mActivity = activity;
        mDialog = new CommonDialog(activity);
        mDialog.setRightButton(activity.getString(com.eltalin.base.R.string.base_confirm), null);
    }

    public NoticeDialog withTitle(String title) {
        mDialog.setTitleText(title);
        return this;
    }

    public NoticeDialog withMessage(String message) {
        mDialog.setMessage(message);
        return this;
    }

    public NoticeDialog withConfirmText(String text) {
        mDialog.setRightButton(text, null);
        return this;
    }

    public NoticeDialog withCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonDialog show() {
        if (!mActivity.isFinishing()) {
            mDialog.show();
        }
        return mDialog;
    }
}
