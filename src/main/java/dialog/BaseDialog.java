package dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.eltalin.base.base.StatusPage;
import com.eltalin.base.base.LoadingDialog;

import app.dialog2.BaseDialogFragment;

/**
 * Base dialog with the progress spinner, empty view and dismiss callback that list and action
 * dialogs use.
 */
public abstract class BaseDialog extends BaseDialogFragment {

    /** Told when the dialog goes away. */
    public interface OnBaseDialogDismiss {
        void onDismiss();
    }

    public OnBaseDialogDismiss mOnBaseDialogDismiss;
    private LoadingDialog mProgress;

    public void setOnBaseDialogDismiss(OnBaseDialogDismiss onBaseDialogDismiss) {
        mOnBaseDialogDismiss = onBaseDialogDismiss;
    }

    public void showMProgress() {
        showMProgress(null);
    }

    public void showMProgress(String message) {
        if (getContext() == null) {
            return;
        }
        if (mProgress == null) {
            mProgress = new LoadingDialog(getContext());
        }
        mProgress.setMessage(message);
        mProgress.show();
    }

    public void closeProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    /** A new empty view for a list in this dialog: the icon above the text. */
    public View getEmptyView(int iconRes, String text) {
        return StatusPage.emptyView(requireContext(), iconRes, text);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        closeProgress();
        if (mOnBaseDialogDismiss != null) {
            mOnBaseDialogDismiss.onDismiss();
        }
    }
}
