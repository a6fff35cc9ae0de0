/*
 * Presents the entry login screen and drives one-tap carrier login. installViews either shows a
 * non-cancelable forced-logout notice built from the routed content string, or requests a one-tap
 * token at once; tapping the one-tap row repeats that request, but only once the agreement box is
 * checked. The token callback does one of three things: it submits the process id, token and auth
 * code through submitOneKeyRequest and sendOneKeyLogin, whose LoginSuccessSubscriber saves the
 * session and finishes; it closes the page; or it falls back to phone login. The agreement
 * checkbox state is mirrored between this page, the one-tap authorization page and
 * AgreeMentLayout's static status.
 */
package com.eltalin.account.login;

import alert.NoticeDialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.eltalin.account.R;
import com.eltalin.account.widget.AgreeMentLayout;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.message.IMessageService;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.login.OneKeyLoginRequest;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.base.rxbus.main.LoginCloseEvent;
import com.eltalin.base.test.TestPwdActivity;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import config.DeviceInfoProvider;

import utils.AgreementManager;
import utils.LogUtils;
import util.NetworkUtils;

import navigation.LoginHelpNavigator;
import navigation.LoginNavigator;

import app.dialog2.AgreementDialogContract;
import app.dialog2.AgreementDialogFragment;

import tracking.PageTracker;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity {

    /**
     * installViews calls initMessage on this without a null check, so it must already be injected
     * when installViews runs.
     */
    @Autowired
    IMessageService messageService;
    @Autowired
    int comeInType;
    /**
     * When non-empty, installViews shows it in a forced-logout notice and skips the automatic
     * token request; when null or empty, the token request starts immediately.
     */
    @Autowired
    String content;

    public AgreeMentLayout agreementLayout;
    public View oneKeyLoginView;
    public static final String TAG = "LoginActivity";
    /**
     * clickCount and lastClickTime together count rapid taps on the iv_hello view; see the
     * iv_hello branch of onClick.
     */
    public int clickCount = 0;
    public long lastClickTime;
    public String inviteCode = "默认";

    /**
     * Has no body, so the call from the agreement dialog's cancel path has no effect.
     */
    public final void onLoginCancelled() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 访客进入
     * */
    private void onVisitorClick(View v){
        LoginNavigator.enterAsVisitor();
        this.finish();
    }


    @Override
    public void installViews() {
        findViewById(R.id.tv_come_in_visitor).setOnClickListener(this::onVisitorClick);
        messageService.initMessage();
        setFullScreen(true, R.color.transparent);
        //当前是否在登陆页面
        DeviceInfoProvider.getInstance().isOnLoginPage =true;
        findViewById(R.id.tv_other_login_method).setOnClickListener(this);
        findViewById(R.id.tv_account_phone_login).setOnClickListener(this);
        oneKeyLoginView = findViewById(R.id.ll_one_key_login);
        oneKeyLoginView.setOnClickListener(this);
        agreementLayout = findViewById(R.id.agreementLayout);
        DeviceInfoProvider.getInstance().refreshDeviceInfo();
        //默认不勾选协议

        agreementLayout.setChooseStatus(false);
        if(TextUtils.isEmpty(content)){
            requestOneKeyLoginToken();
        }else{
            new NoticeDialog(mActivity, 0).withTitle("系统强制下线通知").withMessage(content).withConfirmText("确定").withCancelable(false).show();
        }
        findViewById(R.id.iv_hello).setOnClickListener(this);
        // Lets a login finished on another page close this one through the RxBus.
        observerRxBus(LoginCloseEvent.class,this::onLoginCloseEvent);
    }


    /**
     * Passes empty mobile and zone, type 1 and the current agreement state read without a tip, so
     * the phone page opens blank with the same checkbox state.
     */
    public final void launchPhoneLoginPage() {
        LoginNavigator.openPhoneLogin(mActivity, "", "", 1, agreementLayout.getChooseStatusNoTip());
    }

    /**
     * Handles the one-tap login response: it stores the session, runs the shared post-login
     * navigation and returns RESULT_OK to the caller; onFinallyEnd hides the progress that
     * sendOneKeyLogin showed.
     */
    public class LoginSuccessSubscriber extends AresSubscriber<UserLoginInfo> {
        @Override
        public void onSuccess(UserLoginInfo data) {
            AppSession.saveLoginInfo(data);
            LoginHelpNavigator.onLoginSuccess();
            mActivity.setResult(RESULT_OK);
            mActivity.finish();

        }


        @Override
        public void onFinallyEnd() {
            super.onFinallyEnd();
            closeProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 3 closes this page as well; any other result leaves
        // it open.
        if (resultCode == RESULT_OK && requestCode == 3) {
            mActivity.finish();
        }
    }

    @Override
    public void onNewIntent(Intent i) {
        super.onNewIntent(i);
        // Replaces the stored intent so later getIntent calls see the one that reused this
        // activity.
        setIntent(i);
    }

    private void onLoginCloseEvent(LoginCloseEvent loginCloseEvent) {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        //根据当前同意协议的状态展示图片的显示状态
        if (agreementLayout != null) {
            // Resyncs the checkbox on every resume, because another page may have changed the
            // shared static status in the meantime.
            agreementLayout.setChooseStatus(AgreeMentLayout.sChooseStatus);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a spinner from a pending token or login request from staying up while the page is
        // hidden.
        closeProgress();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener and cancels the request, so that the token callback, which touches
        // this activity's views, cannot run after destroy.
        OneLoginHelper.with().removeOneLoginListener();
        OneLoginHelper.with().cancel();
    }


    @Override
    public void onClick(int v) {
        super.onClick(v);
        // The agreement must be checked. A tap more than 1000 ms after the previous one resets the
        // count to 0, and a faster tap adds one. So the first tap gives 0, and taps 2 through 9,
        // each within a second of the last, give 1 through 8; the ninth tap opens TestPwdActivity,
        // as does every further fast tap.
        if (R.id.iv_hello == v) {
            if (!agreementLayout.getChooseStatus()) {
                return;
            }
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                clickCount = 0;
            } else {
                clickCount++;
            }
            lastClickTime = System.currentTimeMillis();
            if (clickCount >= 8) {
                TestPwdActivity.start(mActivity);
            }

        } else if (R.id.ll_one_key_login == v) {
            //一键登录
            if (!agreementLayout.getChooseStatus()) {
                showAgreementDialog();
                return;
            }
            // The row stays disabled until onResult re-enables it, so repeated taps cannot start
            // several token requests at once.
            oneKeyLoginView.setEnabled(false);
            if (!NetworkUtils.isConnected()) {
                ToastUtil.showMessage(R.string.network_cannot_available);
                return;
            }
            PageTracker.getInstance().trackEvent("freeLogin","scenario","一键登录");
            requestOneKeyLoginToken();
        } else if (R.id.tv_other_login_method == v) {
            LoginNavigator.openPasswordLogin(mActivity, "", "", 1, agreementLayout.getChooseStatusNoTip());
        } else if (R.id.tv_account_phone_login == v) {
            PageTracker.getInstance().trackEvent("phoneLogin","scenario","手机号码登录");
            launchPhoneLoginPage();
        }
    }

    /**
     * Adds the device id from DeviceInfoProvider and posts the request; LoginSuccessSubscriber
     * then handles the reply and hides the progress.
     */
    public final void sendOneKeyLogin(OneKeyLoginRequest oneKeyLoginRequest) {
        showMProgress();
        oneKeyLoginRequest.setShumeiDeviceId(DeviceInfoProvider.getInstance().getShumeiDeviceId());
        BizLayer.getInstance().getAccountModule().postOneKeyLogin(oneKeyLoginRequest, new LoginSuccessSubscriber());
    }

    /**
     * Called on the UI thread from the token callback; it copies the process id, token and auth
     * code from the token result into the request.
     */
    public final void submitOneKeyRequest(String process_id, String token, String authCode) {

        OneKeyLoginRequest oneKeyLoginRequest = new OneKeyLoginRequest();
        oneKeyLoginRequest.setToken(token);
        oneKeyLoginRequest.setAuthcode(authCode);
        oneKeyLoginRequest.setProcessId(process_id);
        showMProgress();
        sendOneKeyLogin(oneKeyLoginRequest);
    }

    /**
     * Shows progress, builds the theme for the authorization page and asks OneLoginHelper for a
     * token. The user-agreement and privacy links are formed by formatting their URL strings with
     * the api_domain string. Whatever the outcome, the listener re-enables the one-tap row and
     * finally dismisses the authorization page.
     */
    public final void requestOneKeyLoginToken() {
        showMProgress();
        //进入后准确获取token
        OneLoginThemeConfig config = new OneLoginThemeConfig.Builder()
                //识别页（授权页）
                .setAuthBGImgPath("bg_login")
                .setAuthNavLayout(0, 0, true, false)
                //导航栏
                .setAuthNavReturnImgView("icon_one_login_back", 30, 30, false, 16)
                //状态栏
                .setStatusBar(Color.TRANSPARENT, UserInterfaceStyle.LIGHT, true)
                //logo
                .setLogoImgView("ic_launcher_eltalin", 100, 100, false, 100, 0, 0)
                //手机号码
                .setNumberView(Color.parseColor("#262628"), 20, 430, 0, 0)
                //Slogan
                .setSloganView(Color.parseColor("#AFB2BF"), 12, 460, 0, 0)
                //登录按钮
                .setLogBtnLayout("icon_login_btn", "icon_login_btn", 295, 50, 480, 0, 0)
                //登录按钮内容
                .setLogBtnTextView("本机号码一键登录", Color.WHITE, 16)
                .setLogBtnTextViewTypeface(Typeface.DEFAULT_BOLD)
                //切换其他登录方式
                .setSwitchView("其他方式登录", Color.WHITE, 16, false, 545, 0, 0)
                //切换其他登录方式按钮布局
                .setSwitchViewLayout("btn_login_bg_white_login", 295, 50)
                //隐私条款
                .setPrivacyLayout(256, 0, 40, 0, true, 16)
                //隐私条款checkbox
                .setPrivacyCheckBox("login_not_to_choose", "login_to_choose", false, 20, 20)
                //隐私条款文案
                .setPrivacyClauseView(Color.parseColor("#B4B7C0"), Color.parseColor("#262628"), 12)
                .setPrivacyClauseText("用户协议", String.format(getString(R.string.user_protocol_url), getString(R.string.api_domain)), "隐私政策", String.format(getString(R.string.user_privacy_url), getString(R.string.api_domain)), "", "")
                .setPrivacyTextView("本人已阅读并同意", "、", "和", "").build();
        OneLoginHelper.with().requestToken(config, new AbstractOneLoginListener() {
            @Override
            public void onPrivacyCheckBoxClick(boolean isCheckedBox) {
                super.onPrivacyCheckBoxClick(isCheckedBox);
                // Mirrors the checkbox on the authorization page onto this page's agreement
                // layout, so both show the same choice.
                agreementLayout.setChooseStatus(isCheckedBox);
            }

            @Override
            public void onResult(JSONObject jsonObject) {
                oneKeyLoginView.setEnabled(true);
                LogUtils.i("LoginInit",TAG,"OneLoginHelper - 一键登录 - onResult = " + jsonObject.toString());
                try {
                    int status = jsonObject.getInt("status");
                    String errorCode = "";
                    if (jsonObject.has("errorCode"))//errorCode不是一直都会有
                    {
                        errorCode = jsonObject.getString("errorCode");
                    }
                    // Status 200 means a token was obtained. process_id and token are required,
                    // and if either is missing getString throws into the catch below, while
                    // optString returns an empty string when authcode is absent.
                    if (status == 200) {
                        //一键登录
                        final String process_id = jsonObject.getString("process_id");
                        final String token = jsonObject.getString("token");
                        final String authCode = jsonObject.optString("authcode");

                        //运行在主线程
                        mActivity.runOnUiThread(() -> submitOneKeyRequest(process_id, token, authCode));
                    } else if ("-20301".equals(errorCode) || "-20302".equals(errorCode)) {
                        //用户点击返回按钮或授权页用户切换到其他登录方式
                        finish();
                    } else {
                        //其他失败情况导航到手机号登录页面
                        launchPhoneLoginPage();
                        // Any other failure both opens phone login and reports the error code
                        // together with the full JSON to crash reporting.
                        CrashReport.postCatchedException(new Throwable("一键登录：取号失败:" + errorCode + "\t\t" + jsonObject.toString()));
                    }
                } catch (JSONException e) {
                    // Reached when status, process_id or token is missing; progress is closed here
                    // because no login request will be sent to close it.
                    closeProgress();
                    launchPhoneLoginPage();
                    CrashReport.postCatchedException(new Throwable("一键登录：" + e));
                }
                // Runs after every branch, the catch included, so the authorization page never
                // stays open over the result.
                OneLoginHelper.with().dismissAuthActivity();
            }
        });
    }

    /**
     * On cancel, dismisses the dialog, shows the not-agreed tip and runs the layout reminder. On
     * confirm, checks the box and clicks the one-tap row again, which now passes the agreement
     * check and requests the token.
     */
    public void showAgreementDialog() {
        //弹出用户协议对话框被选中的效果
        Bundle bundle = new Bundle();
        bundle.putString("intent_cancel", "取消");
        bundle.putString("intent_submit", "确认");
        AgreementDialogFragment agreementDialogFragment = (AgreementDialogFragment) DialogLauncher.showDialog(this, AgreementDialogFragment.class, bundle);
        agreementDialogFragment.setDialogListener(new AgreementDialogContract.DialogListener() {
            @Override
            public void selectCancel() {
                agreementDialogFragment.dismiss();
                AgreeMentLayout.showNotAgreedTip(LoginActivity.this);
                onLoginCancelled();
                AgreementManager.getInstance().remind(agreementLayout);
            }

            @Override
            public void selectSubmit() {
                agreementLayout.setChooseStatus(true);
                agreementDialogFragment.dismiss();
                oneKeyLoginView.performClick();
            }
        });
    }

}
