package app.dialog2;

import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * Asks the user to accept the user agreement and privacy policy before logging in (args
 * "intent_cancel", "intent_submit"). The buttons report to the DialogListener, then close the
 * dialog.
 */
public class AgreementDialogFragment extends AgreementDialogContract {

    public void setDialogListener(AgreementDialogContract.DialogListener listener) {
        setListener(listener);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        TextView title = findViewById(R.id.tv_dialog_title);
        title.setText(R.string.base_agreement_title);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    public CharSequence getContent() {
        return getString(R.string.base_agreement_content);
    }
}
