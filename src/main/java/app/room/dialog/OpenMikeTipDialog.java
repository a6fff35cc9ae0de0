/*
 * Asks the user to open the microphone. The cancel text just closes the dialog, while the open
 * button first notifies the optional OpenMikeListener and then closes it. Touching outside does
 * not dismiss it.
 */
package app.room.dialog;

import android.view.View;

import com.eltalin.room.R;

import dialog.BaseDialog;

public class OpenMikeTipDialog extends BaseDialog {

    public OpenMikeListener listener;

    @Override
    public void bindView(View dialogView) {
        // Both views route to this class's onClick, which branches on the view id.
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_open).setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_open_mike_tip;
    }

    public void setListener(OpenMikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_open) {
            if (listener != null) {
                listener.onOpenClick();
            }
            dismiss();
        }
        // Called after either branch, so the base class's click handling still runs after dismiss.
        super.onClick(v);
    }


    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(false);
    }

    public interface OpenMikeListener {
        void onOpenClick();
    }
}
