/*
 * Reuses the shared agreement-contract layout as a two-button prompt: bindView hides the close
 * icon and fills the title, content and button labels from string resources. Cancel just
 * dismisses; the go button calls MusicLibraryLauncher.openRealNameAuth(0) and then dismisses.
 */
package dialog;

import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

import app.dialog2.BaseDialogFragment;
import router.MusicLibraryLauncher;

/** Tells an unverified user that creating a room needs real-name verification, and opens it. */
public class RealNameAuthDialog extends BaseDialogFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agreement_contract;
    }

    @Override
    public void bindView(View view) {
        findViewById(R.id.iv_dialog_close).setVisibility(View.GONE);
        this.<TextView>findViewById(R.id.tv_dialog_title).setText(R.string.base_real_name_title);
        this.<TextView>findViewById(R.id.tv_dialog_content).setText(R.string.base_real_name_content);
        this.<TextView>findViewById(R.id.tv_dialog_cancel).setText(R.string.base_cancel);
        this.<TextView>findViewById(R.id.tv_dialog_submit).setText(R.string.base_real_name_go);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        // The verification screen is opened before the dismissal, and dismissAllowingStateLoss
        // lets the close go through even when the state was already saved.
        findViewById(R.id.tv_dialog_submit).setOnClickListener(v -> {
            MusicLibraryLauncher.openRealNameAuth(0);
            dismissAllowingStateLoss();
        });
    }
}
