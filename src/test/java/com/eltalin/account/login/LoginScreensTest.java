/*
 * Runs the account flows end to end under Robolectric against the server held by StubServerRule.
 * The flows are: splash through phone login to password login, a failed password followed by
 * sign-up with an SMS code, resetting a forgotten password, input and agreement checks, the
 * one-tap path, the forced-logout notice and the hidden server switch. Each screen is followed
 * through the intent it starts, built from that intent, then typed into and tapped. Each tap
 * drains the main looper, and server replies are awaited with idleUntil.
 */
package com.eltalin.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.account.R;
import com.eltalin.account.widget.AgreeMentLayout;
import com.eltalin.base.AppSession;
import com.eltalin.base.network.config.HttpUrlManager;
import com.eltalin.base.test.TestPwdActivity;
import com.eltalin.commonwidget.CommonDialog;
import com.eltalin.guaizhu.MainActivity;
import com.eltalin.guaizhu.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppInitializer;
import app.dialog2.AgreementDialogFragment;
import navigation.LoginNavigator;
import stubserver.StubServerRule;

/** The login screens against the stand-in server: password, SMS code, registration, reset, one-tap. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * The rule serves each test's requests and exposes what it recorded, such as issued SMS codes
     * and stored users.
     */
    @Rule
    public StubServerRule mServer = new StubServerRule();

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void untick() {
        // The agreement tick is a static field, so a tick left by one test would otherwise skip
        // the agreement prompts in the next.
        AgreeMentLayout.sChooseStatus = false;
    }

    private Intent next() {
        return StubServerRule.nextStartedActivity();
    }

    private <T extends Activity> T follow(Class<T> cls) {
        Intent intent = next();
        // Fails at once if the app started a different screen than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the recorded intent, so its extras, such as a
        // prefilled mobile number, reach the screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Draining after every click lets posted work, dialogs and toasts land before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static AgreementDialogFragment agreementDialog(FragmentActivity screen) {
        // The dialog fragment is added by a pending transaction, so the looper is drained before
        // looking it up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (AgreementDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment");
    }

    private void loginWithPassword(PasswordLoginActivity screen, String mobile, String password) {
        type(screen, R.id.et_input_mobile_no, mobile);
        type(screen, R.id.et_passwd, password);
        tap(screen, R.id.tv_sure);
    }

    /** Asks for a code from the SMS screen, types the one the server issued and confirms. */
    private void enterCode(SMSLoginActivity sms, String mobile) {
        type(sms, R.id.et_input_mobile_no, mobile);
        tap(sms, R.id.tv_get_verify);
        // The code request is answered asynchronously, so the helper waits until the server has
        // issued a code for this number and then types that exact code.
        StubServerRule.idleUntil(() -> mServer.server().lastSmsCode(mobile) != null);
        type(sms, R.id.et_input_verify_code, mServer.server().lastSmsCode(mobile));
        tap(sms, R.id.tv_sure);
    }

    @Test
    public void seedUserLogsInWithPasswordFromTheLauncher() {
        // With the first-install flag off, the splash screen is expected to go straight to the
        // login screen.
        AppInitializer.setFirstInstalled(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        // one-tap is unavailable, so the phone login opens; from there the user picks the password
        SMSLoginActivity sms = follow(SMSLoginActivity.class);
        tap(sms, R.id.tv_account_passwd_login);
        PasswordLoginActivity password = follow(PasswordLoginActivity.class);
        // Ticks the agreement box so the login goes through without the agreement dialog.
        tap(password, R.id.iv_agreement_choose);
        loginWithPassword(password, "13800000001", "123456");

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(AppSession.isLoggedIn());
        assertTrue(password.isFinishing());
        // A successful login finishes both the password screen and the login screen beneath it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndUnknownMobileRegistersByCode() {
        // Opens the password screen directly by its route, skipping the splash and login screens.
        ARouter.getInstance().build("/login/PasswordLoginActivity").navigation();
        PasswordLoginActivity password = follow(PasswordLoginActivity.class);
        tap(password, R.id.iv_agreement_choose);
        loginWithPassword(password, "13800000001", "654321");
        // The server rejects the wrong password and its message appears as a toast; the button is
        // enabled again for another try.
        StubServerRule.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(password.loginButton.isEnabled());
        assertFalse(AppSession.isLoggedIn());

        loginWithPassword(password, "13911112222", "123456");
        Dialog[] offer = new Dialog[1];
        // An unregistered number brings a dialog offering to register; the one-element array lets
        // the lambda keep the dialog it found.
        StubServerRule.idleUntil(() -> (offer[0] = ShadowDialog.getLatestDialog()) instanceof CommonDialog);
        assertEquals(password.getString(R.string.account_not_register),
                ((TextView) offer[0].findViewById(R.id.tv_common_message)).getText().toString());
        // The right-hand button accepts and opens the SMS screen with the number already filled
        // in.
        offer[0].findViewById(R.id.tv_common_right).performClick();
        SMSLoginActivity sms = follow(SMSLoginActivity.class);
        assertEquals("13911112222", text(sms, R.id.et_input_mobile_no));

        tap(sms, R.id.tv_country_code);
        CountryCodeActivity picker = follow(CountryCodeActivity.class);
        // Picks the second list entry, whose country code is 852.
        shadowOf((ListView) picker.findViewById(R.id.lv_country_code)).performItemClick(1);
        // Hands the picker's result back to the SMS screen as the system would deliver it.
        shadowOf(sms).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("852", text(sms, R.id.tv_country_code));

        enterCode(sms, "13911112222");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Signing in with a code for an unknown number records a registration event in the
        // session.
        assertEquals("register", AppSession.getInstance().getEvent());
        assertTrue(sms.isFinishing());
        assertTrue(password.isFinishing());
        // the new user is registered under the picked country code
        assertEquals(852, mServer.server().userByUid(Long.parseLong(AppSession.getUid())).getIntValue("nationCode"));
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        ARouter.getInstance().build("/login/PasswordLoginActivity").navigation();
        PasswordLoginActivity password = follow(PasswordLoginActivity.class);
        tap(password, R.id.iv_agreement_choose);
        tap(password, R.id.tv_forget_passwd);
        SMSLoginActivity sms = follow(SMSLoginActivity.class);
        enterCode(sms, "13800000002");

        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        type(reset, R.id.et_set_passwd, "abc12");
        // Five characters keep the confirm button disabled; eight letters and digits enable it.
        assertFalse(reset.tv_sure.isEnabled());
        type(reset, R.id.et_set_passwd, "newpass9");
        tap(reset, R.id.tv_sure);
        // The reset request is answered in the background, so the test waits until the reset
        // screen finishes.
        StubServerRule.idleUntil(reset::isFinishing);
        assertEquals(reset.getString(R.string.str_update_success), ShadowToast.getTextOfLatestToast());
        // The SMS screen receives RESULT_OK from the reset screen and finishes too, leaving the
        // password screen on top.
        shadowOf(sms).receiveResult(reset.getIntent(), Activity.RESULT_OK, null);
        assertTrue(sms.isFinishing());

        // The password screen from the start of the test is still alive and now logs in with the
        // new password.
        loginWithPassword(password, "13800000002", "newpass9");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(AppSession.isLoggedIn());
    }

    @Test
    public void emptyOrShortMobileIsRefusedBeforeAnyRequest() {
        ARouter.getInstance().build("/login/PasswordLoginActivity").navigation();
        PasswordLoginActivity password = follow(PasswordLoginActivity.class);
        tap(password, R.id.iv_agreement_choose);
        type(password, R.id.et_passwd, "123456");
        type(password, R.id.et_input_mobile_no, "12345");
        // A five-digit number keeps the login button disabled even with a password typed.
        assertFalse(password.loginButton.isEnabled());

        ARouter.getInstance().build("/login/SMSLoginActivity").withInt("type", 1).navigation();
        SMSLoginActivity sms = follow(SMSLoginActivity.class);
        // Tapped before any number is typed, so the code request is refused with a toast.
        tap(sms, R.id.tv_get_verify);
        type(sms, R.id.et_input_mobile_no, "12345");
        type(sms, R.id.et_input_verify_code, "1234");
        tap(sms, R.id.tv_sure);
        // Two toasts appear, one for the code tap and one for the confirm tap, the last asking for
        // a phone number. The server issued no code, no progress showed and no screen opened.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(mServer.server().lastSmsCode("12345"));
        assertFalse(sms.isProgressShowing());
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void agreementMustBeTickedBeforeAnyLogin() {
        ARouter.getInstance().build("/login/SMSLoginActivity").withInt("type", 1).navigation();
        SMSLoginActivity sms = follow(SMSLoginActivity.class);
        type(sms, R.id.et_input_mobile_no, "13800000001");
        tap(sms, R.id.tv_get_verify);
        // Declining the agreement shows the not-agreed toast, and no code request is sent.
        agreementDialog(sms).getView().findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals(sms.getString(R.string.base_agreement_not_agreed), ShadowToast.getTextOfLatestToast());
        assertNull(mServer.server().lastSmsCode("13800000001"));

        ARouter.getInstance().build("/login/PasswordLoginActivity").navigation();
        PasswordLoginActivity password = follow(PasswordLoginActivity.class);
        loginWithPassword(password, "13800000001", "123456");
        AgreementDialogFragment dialog = agreementDialog(password);
        // Without the tick, login stops at the agreement dialog before any progress shows;
        // confirming ticks the box and the login continues to the main screen.
        assertFalse(password.isProgressShowing());
        dialog.getView().findViewById(R.id.tv_dialog_submit).performClick();
        assertTrue(password.agreementLayout.getChooseStatusNoTip());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void oneTapIsUnavailableAndLeavesTheOtherWaysOpen() {
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        LoginActivity login = follow(LoginActivity.class);
        // Opening the login screen also starts the SMS screen at once, while the login screen
        // itself stays open with its one-tap button enabled.
        follow(SMSLoginActivity.class);
        assertTrue(login.oneKeyLoginView.isEnabled());
        assertFalse(login.isFinishing());

        // unticked, one-tap asks for the agreement first; confirming retries it
        tap(login, R.id.ll_one_key_login);
        agreementDialog(login).getView().findViewById(R.id.tv_dialog_submit).performClick();
        // The retried one-tap falls back to the SMS screen again, and the other-method link then
        // opens the password screen.
        follow(SMSLoginActivity.class);
        tap(login, R.id.tv_other_login_method);
        follow(PasswordLoginActivity.class);
        assertFalse(login.isFinishing());
    }

    @Test
    public void forcedOfflineNoticeShowsInsteadOfOneTap() {
        // A forced logout passes its message to the login screen.
        LoginNavigator.navigateToLogin(false, "您的账号已在其他设备登录", "", "");
        follow(LoginActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("系统强制下线通知", ((TextView) notice.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals("您的账号已在其他设备登录", ((TextView) notice.findViewById(R.id.tv_common_message)).getText().toString());
        // The notice cannot be cancelled, and even after the looper drains no screen is started,
        // unlike the normal login path.
        assertFalse(shadowOf(notice).isCancelable());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void nineQuickTapsOnHelloOpenTheServerSwitch() {
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        LoginActivity login = follow(LoginActivity.class);
        // Discards the SMS screen that the login screen starts on its own.
        next();
        tap(login, R.id.iv_agreement_choose);
        for (int i = 0; i < 9; i++) {
            tap(login, R.id.iv_hello);
        }
        TestPwdActivity tester = follow(TestPwdActivity.class);
        assertNotNull(tester);
        // The tester screen shows the current base URL, which is the test server's address; saving
        // a new one changes the URL the app uses and closes the screen.
        assertEquals(mServer.server().url(), text(tester, R.id.et_test_url));
        type(tester, R.id.et_test_url, "http://localhost:8081/");
        tap(tester, R.id.tv_test_save);
        assertEquals("http://localhost:8081/", HttpUrlManager.getAppHttpUrl());
        assertTrue(tester.isFinishing());
    }
}
