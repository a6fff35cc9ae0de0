/*
 * Lets the user set a new password after an SMS code check, sending it to the account module
 * together with the routed mobile number and cookie. Every edit of the password field runs
 * updateSubmitState, which shows the clear icon for any text and enables the confirm button from
 * six characters up. Confirming runs submitNewPassword, which checks the text with
 * PasswordValidator, shows progress, and on success reports RESULT_OK to the caller and closes.
 * The progress indicator is closed in onFinallyEnd.
 */
package com.eltalin.account.login;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.account.R;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.guaizhu.pbase.util.ToastUtil;

import navigation.LoginHelpNavigator;
import validation.PasswordValidator;

@Route(path = "/login/ResetPasswordActivity")
public class ResetPasswordActivity extends BaseActivity {
    public EditText et_set_passwd;
    public ImageView iv_open_or_close;
    public TextView tv_sure;
    /**
     * Filled from the route extras by ARouter; mobile and the cookie obtained from the SMS code
     * check are sent with the new password.
     */
    @Autowired
    String mobile;

    @Autowired
    String zone;

    @Autowired
    String cookie;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void installViews() {
        setFullScreen(true, R.color.transparent);
        iv_open_or_close = (ImageView) findViewById(R.id.iv_open_or_close);
        et_set_passwd = (EditText) findViewById(R.id.et_set_passwd);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        // The activity is the listener for every registered view, and each click is dispatched by
        // view id in onClick.
        tv_sure.setOnClickListener(this);

        iv_open_or_close.setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        et_set_passwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断输入框状态
                updateSubmitState();

            }
        });
        //初始化UI
        updateSubmitState();

    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tv_help) {
            LoginHelpNavigator.openWebPage(String.format(getString(R.string.login_user_help)));
        } else if (viewId == R.id.iv_title_left) {
            mActivity.finish();
        } else if (viewId == R.id.tv_sure) {
            submitNewPassword();
        } else if (viewId == R.id.iv_open_or_close) {
            togglePasswordVisibility();
        } else if (viewId == R.id.iv_delete) {
            et_set_passwd.setText("");
        }
    }

    /**
     * The eye icon's selected flag is the single source of state: it is flipped first, and both
     * the icon image and the transformation method are derived from it.
     */
    public final void togglePasswordVisibility() {
        //切换显示密码
        iv_open_or_close.setSelected(!iv_open_or_close.isSelected());
        if (iv_open_or_close.isSelected()) {
            iv_open_or_close.setImageResource(R.mipmap.login_password_open);
        } else {
            iv_open_or_close.setImageResource(R.mipmap.login_password_close);
        }
        et_set_passwd.setTransformationMethod(iv_open_or_close.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Swapping the transformation method re-applies the text, so the cursor is put back after
        // the last character; for an 8-character password the selection goes to 8.
        et_set_passwd.setSelection(et_set_passwd.getText().length());

    }

    public final void submitNewPassword() {
        String password = et_set_passwd.getText().toString();
        // The button is enabled at six characters, but PasswordValidator alone decides acceptance;
        // a rejected password shows a centered toast and nothing is sent.
        if (!PasswordValidator.isValid(password)) {
            ToastUtil.showMessage(R.string.set_input_passwd_error, 0, Gravity.CENTER);
            return;
        }
        showMProgress();
        BizLayer.getInstance().getAccountModule().modifyPwd(mobile, cookie, password, new AresSubscriber() {
            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }

            @Override
            public void onSuccess(Object baseDataEntity) {
                ToastUtil.showMessage(R.string.str_update_success);
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();

            }
        });
    }

    public final void updateSubmitState() {
        String password = et_set_passwd.getText().toString();
        findViewById(R.id.iv_delete).setVisibility(password.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Length 5 keeps the button disabled and length 6 enables it; the clear icon uses
        // INVISIBLE, so it keeps its layout space when hidden.
        tv_sure.setEnabled(password.length() >= 6);
    }
}
