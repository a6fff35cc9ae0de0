package dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

import app.dialog2.BaseDialogFragment;

/**
 * A message with a single confirm button (args "intent_content", "intent_submit"). The button
 * only reports to the listener; the caller closes the dialog once it has acted.
 */
public class ConfirmDialog extends BaseDialogFragment {

    /** Told when the user confirms. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener mListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agreement_contract;
    }

    @Override
    public void bindView(View view) {
        setCancelable(false);
        findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        findViewById(R.id.iv_dialog_close).setVisibility(View.GONE);
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        String content = getArguments() == null ? null : getArguments().getString("intent_content");
        String submit = getArguments() == null ? null : getArguments().getString("intent_submit");
        this.<TextView>findViewById(R.id.tv_dialog_content).setText(content);
        TextView submitView = findViewById(R.id.tv_dialog_submit);
        submitView.setText(TextUtils.isEmpty(submit) ? getString(R.string.base_confirm) : submit);
        submitView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
    }
}
