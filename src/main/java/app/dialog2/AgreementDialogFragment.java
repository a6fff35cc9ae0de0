package app.dialog2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * Asks the user to accept the user agreement and privacy policy before logging in (args
 * "intent_cancel", "intent_submit"). The buttons report to the DialogListener, then close the
 * dialog.
 */
public class AgreementDialogFragment extends BaseDialogFragment {

    public AgreementDialogContract.DialogListener mListener;

    public void setDialogListener(AgreementDialogContract.DialogListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agreement_contract;
    }

    @Override
    public void bindView(View view) {
        setCancelable(false);
        this.<TextView>findViewById(R.id.tv_dialog_title).setText(R.string.base_agreement_title);
        this.<TextView>findViewById(R.id.tv_dialog_content).setText(R.string.base_agreement_content);
        setText(R.id.tv_dialog_cancel, "intent_cancel", R.string.base_cancel);
        setText(R.id.tv_dialog_submit, "intent_submit", R.string.base_confirm);
        findViewById(R.id.iv_dialog_close).setVisibility(View.GONE);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.selectCancel();
            }
            dismissAllowingStateLoss();
        });
        findViewById(R.id.tv_dialog_submit).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.selectSubmit();
            }
            dismissAllowingStateLoss();
        });
    }

    private void setText(int viewId, String key, int defRes) {
        String text = getArguments() == null ? null : getArguments().getString(key);
        this.<TextView>findViewById(viewId).setText(TextUtils.isEmpty(text) ? getString(defRes) : text);
    }
}
