package app.actiondialog;

import android.view.Gravity;

import app.dialog2.BaseDialogFragment;

/**
 * Base action sheet: a full-width dialog at the bottom of the screen that closes on an outside
 * tap.
 */
public abstract class BaseActionDialog extends BaseDialogFragment {

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }
}
