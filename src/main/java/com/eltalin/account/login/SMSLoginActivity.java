/*
 * Phone number screen that requests an SMS code and then either logs in with it (type 1) or
 * verifies it and opens the password reset screen (type 2). The number is prefilled from the route
 * or from stored preferences, and the zone falls back to 86. Requesting a code or confirming
 * requires the agreement box to be checked; otherwise a dialog appears whose confirm ticks the box
 * and repeats the original click. The agreement state is shared through RxBus AgreementEvent, a
 * LoginCloseEvent finishes the screen, and a successful code request starts a 60-second resend
 * countdown.
 */
package com.eltalin.account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.eltalin.base.network.entity.login.CheckVerifyCode;
import com.eltalin.base.network.entity.login.GetSMSCodeRequest;
import com.eltalin.base.network.entity.login.LoginOrRegisterRequest;
import com.eltalin.base.network.entity.login.PostVerifySMSCodeRequest;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.base.rxbus.main.AgreementEvent;
import com.eltalin.base.rxbus.main.LoginCloseEvent;
import com.eltalin.guaizhu.pbase.util.ToastUtil;

import utils.AgreementManager;
import util.KeyboardHelper;
import util.LocalPreferenceStore;

import constants.PreferenceKeys;

import config.DeviceInfoProvider;

import app.dialog2.AgreementDialogContract;
import app.dialog2.AgreementDialogFragment;

import navigation.LoginHelpNavigator;
import navigation.LoginNavigator;

import registry.BooleanCallbackRegistry;

import tracking.PageTracker;

@Route(path = "/login/SMSLoginActivity")
public class SMSLoginActivity extends BaseActivity {

    public EditText et_input_mobile_no, et_input_verify_code;
    public TextView tv_country_code, tv_get_verify, tv_sure;
    public AgreeMentLayout agreementLayout;
    @Autowired
    boolean isAgree;
    /**
     * Selects the flow on confirm: 1 logs in with the code, 2 verifies it for a reset, and any
     * other value does nothing after validation. It is also sent as the SMS type when requesting a
     * code.
     */
    @Autowired
    int type;
    /**
     * Number the last code was requested for; confirm only proceeds while the input field still
     * equals it.
     */
    @Autowired
    String mobile;
    /**
     * Country code without a plus sign; loginWithSmsCode parses it as an int, so it must stay
     * numeric.
     */
    @Autowired
    String zone = "86";
    /**
     * Kept so a later successful request can cancel the running countdown before starting a new
     * one.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void installViews() {
        setFullScreen(true, R.color.transparent);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        agreementLayout = (AgreeMentLayout) findViewById(R.id.agreementLayout);
        et_input_mobile_no = (EditText) findViewById(R.id.et_input_mobile_no);
        tv_country_code = (TextView) findViewById(R.id.tv_country_code);
        et_input_verify_code = (EditText) findViewById(R.id.et_input_verify_code);
        tv_get_verify = (TextView) findViewById(R.id.tv_get_verify);
        tv_get_verify.setOnClickListener(this);
        findViewById(R.id.tv_account_passwd_login).setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.iv_exit).setOnClickListener(this);
        tv_country_code.setOnClickListener(this);

        // A routed number wins; the stored login number is used only when none was passed, and the
        // field stays empty if both are empty.
        if (TextUtils.isEmpty(mobile)) {
            mobile = LocalPreferenceStore.getInstance().getString(PreferenceKeys.LOGIN_MOBILE, "");
        }
        if (!TextUtils.isEmpty(mobile)) {
            et_input_mobile_no.setText(mobile);
        }

        // An empty routed zone falls back to 86 without changing the label text.
        if (!TextUtils.isEmpty(zone)) {
            tv_country_code.setText(zone);
        } else zone = "86";
        observerRxBus(LoginCloseEvent.class, loginCloseEvent -> onLoginCloseEvent(loginCloseEvent));
        observerRxBus(AgreementEvent.class, t -> {
            onAgreementEvent(t);
        });

        // Toggling the box posts an AgreementEvent, which this screen also receives and applies
        // through setChooseStatus, keeping every subscribed screen's box in step.
        agreementLayout.setOnCheckedChangeListener(b -> postAgreementEvent(b));

        BooleanCallbackRegistry.of(this).register(agreement -> {
            onAgreementToggled(agreement);
        });

        PageTracker.getInstance().trackEvent("inputPhonePage", "scenario", "输入手机号");
    }

    private void onLoginCloseEvent(LoginCloseEvent loginCloseEvent) {
        finish();
    }

    private void onAgreementEvent(AgreementEvent t) {
        agreementLayout.setChooseStatus(t.isAgreement());
    }

    public static void postAgreementEvent(boolean agreement) {
        RxBus.getDefault().post(new AgreementEvent(agreement));
    }

    public static void onAgreementToggled(boolean agreement) {
        // 不做处理
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED and is ignored. Request code 2 is handled
        // as a country code result; any other accepted result is passed up as RESULT_OK and closes
        // this screen.
        if (resultCode == 0)
            return;
        if (requestCode == 2) {
            setCountryCode(data.getStringExtra("countryNumber"));
        } else {
            setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // The typed phone is carried over only with at least six characters, so '12345' is sent as
        // empty; the zone comes from the label with any '+' removed, and this screen closes.
        if (viewId == R.id.tv_account_passwd_login) {
            String phone = et_input_mobile_no.getText().toString();
            String zone = tv_country_code.getText().toString().replace("+", "");
            if (phone.length() < 6) {
                phone = "";
            }
            LoginNavigator.openPasswordLogin(mActivity, phone, zone, type, agreementLayout.getChooseStatusNoTip());
            this.finish();
        } else if (viewId == R.id.tv_sure) { //登录
            // Checks run in order: agreement, then phone of at least six characters, then code of
            // at least four.
            if (!agreementLayout.getChooseStatus()) {
                showAgreementDialog(tv_sure);
                return;
            }
            boolean phone = et_input_mobile_no.getText().length() >= 6;
            boolean code = et_input_verify_code.getText().length() >= 4;
            if (!phone) {
                ToastUtil.showMessage("请输入电话号码");
                return;
            }
            if (!code) {
                ToastUtil.showMessage("请输入验证码");
                return;
            }

            // Compared with the number the code was requested for, so editing the number after
            // requesting a code shows a mismatch toast instead of sending.
            if (et_input_mobile_no.getText().toString().equals(mobile)) {
                if (type == 1) {
                    loginWithSmsCode();
                } else if (type == 2) {
                    verifySmsCodeForReset();
                }

            } else {
                ToastUtil.showMessage("手机号码前后不一致");
            }
        } else if (viewId == R.id.tv_country_code) {
            LoginNavigator.openCountryCodePicker(mActivity);
        } else if (viewId == R.id.tv_help) {
            LoginHelpNavigator.openWebPage(String.format(getString(R.string.login_user_help)));
        } else if (viewId == R.id.iv_exit) {
            mActivity.finish();
        } else if (viewId == R.id.tv_get_verify) {
            // The phone length is checked before the keyboard is hidden and before the agreement
            // check; mobile is recorded only when the request is actually made.
            boolean b = et_input_mobile_no.getText().length() >= 6;
            if (!b) {
                ToastUtil.showMessage("请输入电话号码");
                return;
            }
            KeyboardHelper.hide(this);
            if (!agreementLayout.getChooseStatus()) {
                showAgreementDialog(tv_get_verify);
                return;
            }

            mobile = et_input_mobile_no.getText().toString();
            requestSmsCode();
        }
    }

    /**
     * 获取验证码
     */
    public final void requestSmsCode() {

        // The request takes zone and phone from the inputs, with type as the SMS type and a fixed
        // type of 1.
        String zone = tv_country_code.getText().toString().replace("+", "");
        String phone = et_input_mobile_no.getText().toString();
        GetSMSCodeRequest getSMSCodeRequest = new GetSMSCodeRequest();
        getSMSCodeRequest.setRegionCode(zone);
        getSMSCodeRequest.setPhone(phone);
        getSMSCodeRequest.setSmsType(type);
        getSMSCodeRequest.setType(1);
        showMProgress();
        BizLayer.getInstance().getAccountModule().getVerifyCode(getSMSCodeRequest, new AresSubscriber() {
            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                // On error code 806 the user is sent to the SMS verification screen with the same
                // phone, zone and type; other codes get only the base handling.
                if (i == 806) {
                    LoginNavigator.openSmsVerification(mActivity, phone, zone, type);
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }

            @Override
            public void onSuccess(Object baseDataEntity) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds by
                // integer division, so 42500 ms left shows 42s, and onFinish re-enables the
                // button.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer can outlive the activity, so views are touched only while it
                        // is not destroyed.
                        if (!isDestroyed()) {
                            tv_get_verify.setText(millisUntilFinished / 1000 + "s后可重试");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isDestroyed()) {
                            tv_get_verify.setEnabled(true);
                            tv_get_verify.setText("获取验证码");
                        }
                    }
                };
                countDownTimer.start();
                // The button is disabled only after a successful request, so a failed request
                // leaves it usable.
                if (!isDestroyed()) {
                    tv_get_verify.setEnabled(false);
                }

            }
        });
    }

    /**
     * 登录
     */
    public final void loginWithSmsCode() {
        LoginOrRegisterRequest loginOrRegisterRequest = new LoginOrRegisterRequest();
        loginOrRegisterRequest.setMobile(mobile);
        loginOrRegisterRequest.setPassWord("");
        // Integer.parseInt throws on any non-digit text; "86" becomes 86.
        loginOrRegisterRequest.setNationCode(Integer.parseInt(zone));
        loginOrRegisterRequest.setVerifyCode(et_input_verify_code.getText().toString());
        showMProgress();
        loginOrRegisterRequest.setShumeiDeviceId(DeviceInfoProvider.getInstance().getShumeiDeviceId());
        loginOrRegisterRequest.setGeTuiPushId(DeviceInfoProvider.getInstance().getGeTuiPushId());
        BizLayer.getInstance().getAccountModule().postLogin(loginOrRegisterRequest, new AresSubscriber<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo info) {
                // Acts only for a non-null info with type 1: saves the session, signals login
                // success, returns RESULT_OK, finishes, and additionally calls onRegistered when
                // the event is "register".
                if (info != null && type == 1) {
                    AppSession.saveLoginInfo(info);
                    LoginHelpNavigator.onLoginSuccess();
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                    if (info.getEvent() != null && info.getEvent().equals("register")) {
                        LoginNavigator.onRegistered();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (errorCode == 313) {
                    ToastUtil.showMessage("验证码错误");
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }

    /**
     * 校验验证码
     */
    public final void verifySmsCodeForReset() {
        // The SMS type is fixed at 2 here; on success the returned cookie goes to the reset
        // screen, which sends it back with the new password.
        PostVerifySMSCodeRequest mModel = new PostVerifySMSCodeRequest();
        mModel.setPhone(mobile);
        mModel.setRegionCode(zone);
        mModel.setSmsType(2);
        mModel.setVerifyCode(et_input_verify_code.getText().toString());
        BizLayer.getInstance().getAccountModule().postCheckVerifyCode(mModel, new AresSubscriber<CheckVerifyCode>() {
            @Override
            public void onSuccess(CheckVerifyCode bean) {
                if (type == 2) {

                    LoginNavigator.openResetPassword(mActivity, mobile, zone, bean.getCookie());
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }


    public final void setCountryCode(String code) {
        tv_country_code.setText(code);
        // Code login and the reset check send the zone field, so it follows the picked code.
        zone = code;
    }

    /**
     * view is the button that triggered the agreement check. Confirming ticks the box and calls
     * performClick on it, so the original action reruns now that getChooseStatus is true;
     * cancelling shows the not-agreed tip and a reminder on the layout.
     */
    public final void showAgreementDialog(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_cancel", "取消");
        bundle.putString("intent_submit", "确认");
        AgreementDialogFragment dialog = (AgreementDialogFragment) DialogLauncher.showDialog(this, AgreementDialogFragment.class, bundle);
        dialog.setDialogListener(new AgreementDialogContract.DialogListener() {
            @Override
            public void selectSubmit() {
                agreementLayout.setChooseStatus(true);
                view.performClick();
                dialog.dismiss();
            }

            @Override
            public void selectCancel() {
                dialog.dismiss();
                AgreeMentLayout.showNotAgreedTip(SMSLoginActivity.this);
                AgreementManager.getInstance().remind(agreementLayout);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // agreementLayout is still null if installViews never ran.
        if (agreementLayout != null) {
            AgreementManager.getInstance().dismissTip();
        }
    }
}
