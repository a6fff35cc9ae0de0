/*
 * Shows the privacy consent layout and makes itself the click listener of all five clickable
 * views, so a single onClick decides what each tap means.
 */
package app.dialog2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * First-launch privacy consent (args "intent_content" for the heading, "mode"). It can only be
 * left through agree, disagree or visitor; the two links ask the listener to open the documents.
 */
public class PrivacyDialog extends BaseDialogFragment {

    /** The user's answer and the links. */
    public interface Listener {
        void onAgree();

        void onDisagree();

        void onVisitor();

        void onPrivacyClick();

        void onProtocolClick();
    }

    public Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void bindView(View view) {
        setCancelable(false);
        String content = getArguments() == null ? null : getArguments().getString("intent_content");
        if (!TextUtils.isEmpty(content)) {
            // An empty or missing "intent_content" keeps the heading text from the layout.
            this.<TextView>findViewById(R.id.tv_privacy_title).setText(content);
        }
        findViewById(R.id.tv_privacy_agree).setOnClickListener(this);
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(this);
        findViewById(R.id.tv_privacy_visitor).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.tv_privacy_protocol).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The links return before the dismiss, so the dialog stays up while the listener handles
        // the link.
        if (id == R.id.tv_privacy_policy) {
            if (mListener != null) {
                mListener.onPrivacyClick();
            }
            return;
        }
        if (id == R.id.tv_privacy_protocol) {
            if (mListener != null) {
                mListener.onProtocolClick();
            }
            return;
        }
        // The dismiss comes before the callback, so the listener is told after the dialog has
        // begun closing; with no listener the dialog still closes.
        dismissAllowingStateLoss();
        if (mListener == null) {
            return;
        }
        if (id == R.id.tv_privacy_agree) {
            mListener.onAgree();
        } else if (id == R.id.tv_privacy_disagree) {
            mListener.onDisagree();
        } else if (id == R.id.tv_privacy_visitor) {
            mListener.onVisitor();
        }
    }
}
