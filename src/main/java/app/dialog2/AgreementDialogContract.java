/*
 * Builds a confirm dialog entirely from its argument bundle. Back and outside taps cannot close
 * it. The close button dismisses it without telling the listener. Subclasses change the message by
 * overriding getContent.
 */
package app.dialog2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * Confirm dialog with a title, a message, cancel and submit buttons and an optional close button
 * (args "intent_title", "intent_content", "intent_cancel", "intent_submit", "intent_show_close").
 * The buttons report to the DialogListener, then close the dialog.
 */
public class AgreementDialogContract extends BaseDialogFragment {

    /** What the user chose. */
    public interface DialogListener {
        void selectCancel();

        void selectSubmit();
    }

    public DialogListener mListener;

    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agreement_contract;
    }

    @Override
    public void bindView(View view) {
        setCancelable(false);
        String title = getArguments() == null ? null : getArguments().getString("intent_title");
        TextView titleView = findViewById(R.id.tv_dialog_title);
        titleView.setText(title);
        // A missing or empty title hides the title row instead of leaving a blank gap.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        this.<TextView>findViewById(R.id.tv_dialog_content).setText(getContent());
        setText(R.id.tv_dialog_cancel, "intent_cancel", R.string.base_cancel);
        setText(R.id.tv_dialog_submit, "intent_submit", R.string.base_confirm);
        View close = findViewById(R.id.iv_dialog_close);
        // The close button shows only when "intent_show_close" is true; a missing bundle or key
        // hides it.
        close.setVisibility(getArguments() != null && getArguments().getBoolean("intent_show_close") ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            // The listener runs before the dismiss, and with no listener the button still closes
            // the dialog.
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

    /** The message: the "intent_content" argument. */
    public CharSequence getContent() {
        return getArguments() == null ? null : getArguments().getString("intent_content");
    }

    /**
     * Used for both buttons: a null bundle, a missing key or an empty string falls back to defRes,
     * so an "intent_cancel" of "" shows the base cancel text.
     */
    private void setText(int viewId, String key, int defRes) {
        String text = getArguments() == null ? null : getArguments().getString(key);
        this.<TextView>findViewById(viewId).setText(TextUtils.isEmpty(text) ? getString(defRes) : text);
    }
}
