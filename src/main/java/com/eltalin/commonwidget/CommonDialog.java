/*
 * Inflates dialog_common into a window with a transparent background, so the layout's own shape
 * shows. Builder-style setters return the dialog so calls can be chained. The constructor hides
 * the title and the left button, so the default is a message with the right button only. bind
 * gives a button its text and a listener that dismisses the dialog and then runs the optional
 * action.
 */
package com.eltalin.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * The app's plain message dialog: optional title, a message and one or two buttons (left,
 * right). Each button runs its action, then closes the dialog.
 */
public class CommonDialog extends android.app.Dialog {

    private final TextView mTitleView;
    private final TextView mMessageView;
    private final TextView mLeftView;
    private final TextView mRightView;

    public CommonDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // getWindow() is checked for null before its background is made transparent.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mTitleView = findViewById(R.id.tv_common_title);
        mMessageView = findViewById(R.id.tv_common_message);
        mLeftView = findViewById(R.id.tv_common_left);
        mRightView = findViewById(R.id.tv_common_right);
        // Starts with the title and left button hidden until real text is set.
        setTitleText(null);
        setLeftButton(null, null);
    }

    public CommonDialog setTitleText(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        mMessageView.setText(message);
        return this;
    }

    /** The left button; hidden while its text is empty. */
    public CommonDialog setLeftButton(CharSequence text, Runnable action) {
        bind(mLeftView, text, action);
        mLeftView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Unlike the left button, this one's visibility is not touched, so it keeps the layout's
     * setting even with empty text.
     */
    public CommonDialog setRightButton(CharSequence text, Runnable action) {
        bind(mRightView, text, action);
        return this;
    }

    private void bind(TextView button, CharSequence text, Runnable action) {
        button.setText(text);
        button.setOnClickListener(v -> {
            // The dialog closes before the action runs, and a null action only closes it.
            dismiss();
            if (action != null) {
                action.run();
            }
        });
    }
}
