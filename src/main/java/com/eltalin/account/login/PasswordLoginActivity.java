/*
 * Runs mobile-plus-password login. Text watchers keep the login button enabled only while both
 * fields hold at least six characters. submitLogin first checks the agreement, then builds a
 * request with the encrypted password and a numeric country code and posts it through
 * postLoginRequest. PasswordLoginSubscriber saves the session and finishes on success, offers
 * phone registration on error code 302, and on finishing re-enables the button and hides progress.
 * The agreement state is kept in step with other pages through AgreementEvent on the RxBus, and
 * the country code comes back from a picker as the result for request code 2.
 */
package com.eltalin.account.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.account.R;
import com.eltalin.account.widget.AgreeMentLayout;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.login.LoginOrRegisterRequest;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.base.rxbus.main.AgreementEvent;
import com.eltalin.base.rxbus.main.LoginCloseEvent;

import config.DeviceInfoProvider;

import util.KeyboardHelper;
import utils.AgreementManager;
import utils.PasswordEncryptor;

import app.dialog2.AgreementDialogContract;
import app.dialog2.AgreementDialogFragment;

import app.common.DialogHelper;

import navigation.LoginHelpNavigator;
import navigation.LoginNavigator;

@Route(path = "/login/PasswordLoginActivity")
@SuppressLint("SetTextI18n")
public class PasswordLoginActivity extends BaseActivity {
    public EditText mobileInput;
    public EditText passwordInput;
    public TextView loginButton;
    public AgreeMentLayout agreementLayout;
    public ImageView passwordToggleButton;
    public TextView countryCodeView;
    @Autowired
    int type;
    /**
     * When set, it prefills the mobile field, and updateButtonState then reflects the prefilled
     * value.
     */
    @Autowired
    String mobile;
    /**
     * Shown with a leading "+"; when empty, AppSession's default zone is used instead, and
     * submitLogin later strips the "+" to parse the number.
     */
    @Autowired
    String zone;
    @Autowired
    boolean isAgree;

    /**
     * On success it stores the session, runs the post-login navigation and returns RESULT_OK;
     * onError passes the code on so that code 302 can offer registration.
     */
    public class PasswordLoginSubscriber extends AresSubscriber<UserLoginInfo> {
        @Override
        public void onSuccess(UserLoginInfo data) {
            AppSession.saveLoginInfo(data);
            LoginHelpNavigator.onLoginSuccess();
            mActivity.setResult(RESULT_OK);
            mActivity.finish();
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            showAccountNotRegisteredDialog(code);
        }

        @Override
        public void onFinallyEnd() {
            super.onFinallyEnd();
            closeProgress();
            // Re-enables the button that submitLogin disabled, so another attempt is possible.
            loginButton.setEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login;
    }


    @Override
    public void installViews() {
        setFullScreen(true, R.color.transparent);
        passwordInput = findViewById(R.id.et_passwd);
        mobileInput = findViewById(R.id.et_input_mobile_no);
        loginButton = findViewById(R.id.tv_sure);
        passwordToggleButton = findViewById(R.id.iv_open_or_close);
        agreementLayout = findViewById(R.id.agreementLayout);
        countryCodeView = findViewById(R.id.tv_country_code);
        //手机登录
        findViewById(R.id.tv_account_phone_login).setOnClickListener(this);
        if (!TextUtils.isEmpty(mobile)) {
            mobileInput.setText(mobile);

        }

        if(!TextUtils.isEmpty(zone)){
            countryCodeView.setText("+"+zone);
        }else{
            countryCodeView.setText("+"+AppSession.getDefaultZone());
        }

        findViewById(R.id.tv_forget_passwd).setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        loginButton.setOnClickListener(this);
        passwordToggleButton.setOnClickListener(this);
        countryCodeView.setOnClickListener(this);
        passwordToggleButton.setSelected(false);
        bindTextWatchers();
        // Sets the initial delete-icon visibility and button state for any prefilled mobile before
        // the user types.
        updateButtonState();
        observerRxBus(LoginCloseEvent.class, this::onLoginCloseEvent);
        observerRxBus(AgreementEvent.class, this::onAgreementEvent);
        // Every checkbox change is broadcast to other pages; see onAgreeCheckChanged.
        agreementLayout.setOnCheckedChangeListener(isCheck -> onAgreeCheckChanged(isCheck));
    }


    private void onLoginCloseEvent(LoginCloseEvent loginCloseEvent) {
        this.finish();
    }


    private void onAgreementEvent(AgreementEvent e) {
        agreementLayout.setChooseStatus(e.isAgreement());
    }

    private void onAgreeCheckChanged(boolean isCheck) {
        //同步不同页面之间协议状态
        RxBus.getDefault().post(new AgreementEvent(isCheck));
        // Checking the box enables the button at once when the trimmed mobile has at least six
        // characters.
        if (isCheck && mobileInput.getText().toString().trim().length() >= 6) {
            findViewById(R.id.tv_sure).setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result returns early, so the request-code branches below run only for other
        // results.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // Request code 2 is the country-code picker, and its countryNumber extra replaces the
        // displayed code as is.
        if (requestCode == 2) {
            String countryNumber = data.getStringExtra("countryNumber");
            setCountryCode(countryNumber);

        } else if (requestCode == 3) {
            mActivity.setResult(RESULT_OK);
            mActivity.finish();
        } else if (requestCode == 5) {

        } else {
            mActivity.setResult(RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void onClick(int v) {
        super.onClick(v);
        if (R.id.tv_forget_passwd == v) {
            LoginNavigator.openForgetPassword(mActivity);
        } else if (R.id.tv_help == v) {
            LoginHelpNavigator.openWebPage(String.format(getString(R.string.login_user_help)));
        } else if (R.id.iv_title_left == v) {
            mActivity.finish();
        } else if (R.id.tv_country_code == v) {
            //国家区号
            LoginNavigator.openCountryCodePicker(mActivity);
        } else if (R.id.tv_sure == v) {
            KeyboardHelper.hide(this);
            submitLogin();
        } else if (R.id.iv_delete == v) {
            // Clearing the text fires the password watcher, which hides the delete icon and
            // disables the button.
            this.passwordInput.setText("");
        } else if (R.id.iv_open_or_close == v) {
            togglePasswordVisibility();
        } else if (R.id.tv_account_phone_login == v) {
            // Finishes first, so this page does not stay in the back stack under phone login.
            this.finish();
            LoginNavigator.openPhoneLogin(mActivity, "", "", 1, agreementLayout.getChooseStatusNoTip());
        }
    }

    /**
     * Adds the device id and push id from DeviceInfoProvider before posting; the reply goes to
     * PasswordLoginSubscriber.
     */
    public final void postLoginRequest(LoginOrRegisterRequest loginOrRegisterRequest) {
        loginOrRegisterRequest.setShumeiDeviceId(DeviceInfoProvider.getInstance().getShumeiDeviceId());
        loginOrRegisterRequest.setGeTuiPushId(DeviceInfoProvider.getInstance().getGeTuiPushId());
        observerRxBus(AgreementEvent.class, this::onAgreementStatusChanged);
        BizLayer.getInstance().getAccountModule().postLogin(loginOrRegisterRequest, new PasswordLoginSubscriber());
    }

    private void onAgreementStatusChanged(AgreementEvent e) {
        agreementLayout.setChooseStatus(e.isAgreement());
    }

    /**
     * 提示用户是否注册
     *
     * @param code 错误码
     */
    public final void showAccountNotRegisteredDialog(int code) {
        //302 提示用户 是否注册
        //账号未注册，跳转短信验证码
        if (code == 302) {
            DialogHelper.showConfirmDialog(mActivity, R.string.hint, R.string.account_not_register, R.string.cancel, R.string.register_now, new DialogHelper.OnDialogClickListener() {
                @Override
                public void onSureClick() {
                    LoginNavigator.openPhoneLogin(mActivity, mobileInput.getText().toString(), countryCodeView.getText().toString().replace("+", ""), 1, agreementLayout.getChooseStatusNoTip());
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    public final void submitLogin() {
        // The button is disabled before the agreement check; the dialog's confirm path re-enables
        // it.
        loginButton.setEnabled(false);
        //开始登陆
        if (!agreementLayout.getChooseStatus()) {
            showAgreementDialog();
            return;
        }
        String mobile = mobileInput.getText().toString();
        String passwd = passwordInput.getText().toString();
        // The code view must read "+" followed by digits: "+86" becomes "86", which parses to 86.
        int chooseNational = Integer.parseInt(countryCodeView.getText().toString().replace("+", ""));

        LoginOrRegisterRequest loginOrRegisterRequest = new LoginOrRegisterRequest();
        loginOrRegisterRequest.setMobile(mobile);
        // Only the encrypted form of the password is put into the request.
        loginOrRegisterRequest.setPassWord(PasswordEncryptor.encrypt(passwd));
        loginOrRegisterRequest.setNationCode(chooseNational);
        showMProgress();
        postLoginRequest(loginOrRegisterRequest);
    }

    /**
     * A selected toggle means the password is visible: the open icon and a plain transformation;
     * unselected means the close icon and masked dots.
     */
    public final void togglePasswordVisibility() {
        passwordToggleButton.setSelected(!passwordToggleButton.isSelected());
        if (passwordToggleButton.isSelected()) {
            passwordToggleButton.setImageResource(R.mipmap.login_password_open);
        } else {
            passwordToggleButton.setImageResource(R.mipmap.login_password_close);
        }
        //密码显示
        passwordInput.setTransformationMethod(
                passwordToggleButton.isSelected()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation is swapped.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    /**
     * 刷新登陆按钮状态
     */
    public final void updateButtonState() {
        String mobile = mobileInput.getText().toString();
        String passwd = passwordInput.getText().toString();

        //删除按钮的显示与隐藏
        findViewById(R.id.iv_delete).setVisibility(passwd.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Both fields need at least six characters: for example, a five-character mobile such as
        // "13800" keeps the button disabled whatever the password is.
        loginButton.setEnabled(mobile.length() >= 6 && passwd.length() >= 6);
    }

    /**
     * 设置国家区号
     *
     * @param countryCode 国家区号
     */
    public final void setCountryCode(String countryCode) {
        countryCodeView.setText(countryCode);
    }


    /**
     * Both watchers call updateButtonState after every edit, so the button and the delete icon
     * track the current text.
     */
    public final void bindTextWatchers() {
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    /**
     * Confirming checks the box, enables the button and clicks it, which reruns submitLogin and
     * now passes the agreement check; cancelling shows the not-agreed tip and runs the reminder.
     */
    public final void showAgreementDialog() {
        //弹出用户协议对话框被选中的效果
        Bundle bundle = new Bundle();
        bundle.putString("intent_cancel", "取消");
        bundle.putString("intent_submit", "确认");
        AgreementDialogFragment agreementDialogFragment = (AgreementDialogFragment) DialogLauncher.showDialog(this, AgreementDialogFragment.class, bundle);
        agreementDialogFragment.setDialogListener(new AgreementDialogContract.DialogListener() {
            @Override
            public void selectCancel() {
                agreementDialogFragment.dismiss();
                AgreeMentLayout.showNotAgreedTip(PasswordLoginActivity.this);
                AgreementManager.getInstance().remind(agreementLayout);
            }

            @Override
            public void selectSubmit() {
                agreementLayout.setChooseStatus(true);
                loginButton.setEnabled(true);
                loginButton.performClick();
                agreementDialogFragment.dismiss();

            }
        });
    }

}
