/*
 * Screen with one editable address field and a save button: installViews fills the field with the
 * address HttpUrlManager currently returns and attaches the click listener, and onClick stores the
 * trimmed text through HttpUrlManager, shows a confirmation and closes the screen.
 */
package com.eltalin.base.test;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.eltalin.base.R;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.config.HttpUrlManager;
import com.eltalin.guaizhu.pbase.util.ToastUtil;

/**
 * The tester's server switch, opened from the login screen: shows the API address in use and
 * saves a new one.
 */
public class TestPwdActivity extends BaseActivity {

    private EditText mUrlInput;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TestPwdActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_pwd;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(R.string.account_test_title);
        mUrlInput = findViewById(R.id.et_test_url);
        mUrlInput.setText(HttpUrlManager.getAppHttpUrl());
        findViewById(R.id.tv_test_save).setOnClickListener(this);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // The trimmed text is read on every click, before the view id is checked.
        String url = mUrlInput.getText().toString().trim();
        // Blank or whitespace-only input is ignored without any message, so the screen stays open
        // and the stored address is unchanged.
        if (viewId == R.id.tv_test_save && !TextUtils.isEmpty(url)) {
            HttpUrlManager.saveHttpUrl(url);
            ToastUtil.showMessage(R.string.account_test_saved);
            finish();
        }
    }
}
