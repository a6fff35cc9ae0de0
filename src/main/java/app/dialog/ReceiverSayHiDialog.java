/*
 * Shows a centered 290dp dialog with the text passed in the "text" argument and two buttons that
 * send an accept or decline answer to the server. A tap on either button goes through onClick to
 * respond, which calls the Sayu module and dismisses only when the request succeeds. Each time the
 * fragment is destroyed it posts a MainTaskEvent on the RxBus.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.rxbus.main.MainTaskEvent;
import com.eltalin.main.R;

import app.dialog2.BaseDialogFragment;

public class ReceiverSayHiDialog extends BaseDialogFragment {
    /**
     * Reports the user's answer (0 = accept, 1 = decline) and closes the dialog on success.
     */
    public final void respond(int type) {
        // Only the success callback is overridden here, so a failed request leaves the dialog open
        // and the user can tap again. dismissAllowingStateLoss lets the reply arrive after the
        // host has saved its state without the dismiss throwing.
        BizLayer.getInstance().getSayuModule().responseLoveGodDialogResult(type, new AresSubscriber() {
            @Override
            public void onSuccess(Object model) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy whether the dialog closed through an answer, an outside tap
        // or a back press.
        RxBus.getDefault().post(new MainTaskEvent());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_accept) {
            respond(0);
        } else if (id == R.id.tv_no) {
            respond(1);
        }
    }

    @Override
    public void bindView(View v) {
        // Arguments must be set, because getArguments returns null otherwise and this throws; a
        // missing "text" key only leaves the message empty.
        String text = getArguments().getString("text");
        View cl_root = findViewById(R.id.cl_root);
        cl_root.setLayoutParams(new ViewGroup.LayoutParams(
                (int) getContext().getResources().getDimension(R.dimen.dp_290), ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView)findViewById(R.id.tv_info)).setText(text);
        ((TextView)findViewById(R.id.tv_accept)).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_no)).setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Dim is applied first, then the attributes are read again before gravity and size
                // are set and applied.
                attributes.dimAmount = 0.5F;
                window.setAttributes(attributes);
                attributes = window.getAttributes();
                attributes.gravity = getGravity();
                // Uses the same 290dp dimension as the root view width set in bindView, so the
                // window and its content match.
                attributes.width = (int) getContext().getResources().getDimension(R.dimen.dp_290);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_receiver_say_hi;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
