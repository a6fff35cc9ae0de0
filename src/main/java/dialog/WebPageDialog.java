/*
 * Inflates dialog_web_page in bindView, wires the close icon to dismiss and loads the "url"
 * argument into the BaseWebView; the view is kept in a field so onDestroyView can destroy it
 * together with the dialog's views.
 */
package dialog;

import android.view.View;

import com.eltalin.base.R;
import com.eltalin.base.widget.webview.BaseWebView;

import app.dialog2.BaseDialogFragment;

/** A web page (arg "url") shown in a dialog over the current screen, with a close button. */
public class WebPageDialog extends BaseDialogFragment {

    private BaseWebView mWebView;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_web_page;
    }

    @Override
    public void bindView(View view) {
        mWebView = findViewById(R.id.web_view);
        findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // With no arguments or no url nothing is loaded and the web view stays blank.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
