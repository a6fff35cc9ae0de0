/*
 * Builds a dialog from the loading layout that back presses and outside taps cannot close.
 * setMessage fills the text line, and hides that line when the message is null or empty, so only
 * the spinner shows.
 */
package com.eltalin.base.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltalin.base.R;

/** Non-cancelable spinner with an optional message, shown by the base screens' showMProgress. */
public class LoadingDialog extends Dialog {

    private final TextView mMessageView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.base_dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background means only the layout's own content is drawn, not a
            // dialog panel behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mMessageView = findViewById(R.id.base_loading_text);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
