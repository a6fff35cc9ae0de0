package dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

import app.dialog2.BaseDialogFragment;

/**
 * Asks whether to add an emoji seen in the room to the user's collection; collect reports to the
 * callback, and either button closes the sheet.
 */
public class CollectEmojiDialog extends BaseDialogFragment {

    /** Told when the user chooses to collect. */
    public interface CollectCallback {
        void onCollected();
    }

    public CollectCallback mCallback;

    public void setCallback(CollectCallback callback) {
        mCallback = callback;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agreement_contract;
    }

    @Override
    public void bindView(View view) {
        findViewById(R.id.iv_dialog_close).setVisibility(View.GONE);
        this.<TextView>findViewById(R.id.tv_dialog_title).setText(R.string.base_collect_emoji_title);
        this.<TextView>findViewById(R.id.tv_dialog_content).setText(R.string.base_collect_emoji_content);
        this.<TextView>findViewById(R.id.tv_dialog_cancel).setText(R.string.base_cancel);
        TextView collect = findViewById(R.id.tv_dialog_submit);
        collect.setText(R.string.base_collect);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        collect.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onCollected();
            }
            dismissAllowingStateLoss();
        });
    }
}
