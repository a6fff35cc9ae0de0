/*
 * Drives the privacy dialog inside a Robolectric activity. Each showAndTap shows the dialog
 * through DialogLauncher with a title and a mode in its arguments, records the listener callbacks
 * by name in order, taps one view and drains the main looper. Tapping the policy and protocol
 * links must leave the dialog attached, while agree, disagree and visitor each remove it.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltalin.base.R;
import com.eltalin.base.base.DialogLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    private final List<String> mCalls = new ArrayList<>();
    /**
     * One activity serves the whole test, so each showAndTap adds a fresh dialog to the same
     * fragment manager.
     */
    private final FragmentActivity mActivity = Robolectric.setupActivity(FragmentActivity.class);

    /** Shows the dialog as the splash screen does and taps one of its views. */
    private PrivacyDialog showAndTap(int viewId) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_content", "欢迎使用！");
        bundle.putInt("mode", 0);
        PrivacyDialog dialog = DialogLauncher.showDialog(mActivity, PrivacyDialog.class, bundle);
        dialog.setListener(new PrivacyDialog.Listener() {
            @Override
            public void onAgree() {
                mCalls.add("agree");
            }

            @Override
            public void onDisagree() {
                mCalls.add("disagree");
            }

            @Override
            public void onVisitor() {
                mCalls.add("visitor");
            }

            @Override
            public void onPrivacyClick() {
                mCalls.add("privacy");
            }

            @Override
            public void onProtocolClick() {
                mCalls.add("protocol");
            }
        });
        // Drains the looper so the dialog's views exist before the title is read and a view is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("欢迎使用！", ((TextView) dialog.findViewById(R.id.tv_privacy_title)).getText().toString());
        dialog.findViewById(viewId).performClick();
        // Runs any work the click queued before the caller checks isAdded.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void linksKeepTheDialogAndAnswersCloseIt() {
        PrivacyDialog dialog = showAndTap(R.id.tv_privacy_policy);
        dialog.findViewById(R.id.tv_privacy_protocol).performClick();
        // Both link taps on the same dialog leave it attached.
        assertTrue(dialog.isAdded());

        assertFalse(showAndTap(R.id.tv_privacy_agree).isAdded());
        assertFalse(showAndTap(R.id.tv_privacy_disagree).isAdded());
        assertFalse(showAndTap(R.id.tv_privacy_visitor).isAdded());

        // Each callback fired exactly once, in the order of the taps.
        assertEquals(List.of("privacy", "protocol", "agree", "disagree", "visitor"), mCalls);
    }
}
