package navigation;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import tracking.PageTracker;

/**
 * The login screens and the ways between them. Screens that report back to the one that opened
 * them use request code 3 (login done), 2 (country code picked) and 5 (password reset).
 */
public class LoginNavigator {
    public static final int REQUEST_LOGIN = 3;
    public static final int REQUEST_COUNTRY_CODE = 2;
    public static final int REQUEST_FORGET_PASSWORD = 5;

    /** The entry login screen; content is shown as the forced-offline notice. */
    public static void navigateToLogin(boolean clearTask, String content, String mobile, String zone) {
        Postcard card = ARouter.getInstance().build("/login/LoginActivity")
                .withString("content", content).withString("mobile", mobile).withString("zone", zone);
        if (clearTask) {
            card.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        card.navigation();
    }

    public static void enterAsVisitor() {
        ARouter.getInstance().build("/main/VisitorMainActivity").navigation();
    }

    /** SMS code login (type 1) or the code check before a password reset (type 2). */
    public static void openPhoneLogin(Activity activity, String mobile, String zone, int type, boolean isAgree) {
        ARouter.getInstance().build("/login/SMSLoginActivity")
                .withString("mobile", mobile).withString("zone", zone)
                .withInt("type", type).withBoolean("isAgree", isAgree)
                .navigation(activity, REQUEST_LOGIN);
    }

    /** The code screen again for the number a code was asked for; the agreement was given. */
    public static void openSmsVerification(Activity activity, String mobile, String zone, int type) {
        openPhoneLogin(activity, mobile, zone, type, true);
    }

    public static void openPasswordLogin(Activity activity, String mobile, String zone, int type, boolean isAgree) {
        ARouter.getInstance().build("/login/PasswordLoginActivity")
                .withString("mobile", mobile).withString("zone", zone)
                .withInt("type", type).withBoolean("isAgree", isAgree)
                .navigation(activity, REQUEST_LOGIN);
    }

    public static void openForgetPassword(Activity activity) {
        ARouter.getInstance().build("/login/SMSLoginActivity").withInt("type", 2)
                .navigation(activity, REQUEST_FORGET_PASSWORD);
    }

    /** The picker answers with the code in the "countryNumber" extra. */
    public static void openCountryCodePicker(Activity activity) {
        ARouter.getInstance().build("/login/CountryCodeActivity").navigation(activity, REQUEST_COUNTRY_CODE);
    }

    public static void openResetPassword(Activity activity, String mobile, String zone, String cookie) {
        ARouter.getInstance().build("/login/ResetPasswordActivity")
                .withString("mobile", mobile).withString("zone", zone).withString("cookie", cookie)
                .navigation(activity, REQUEST_LOGIN);
    }

    /** A login that made a new account. */
    public static void onRegistered() {
        PageTracker.getInstance().trackEvent("register", "scenario", "注册");
    }

    /** Reporting a user. */
    public static void openReport(Object userId) {
        ARouter.getInstance().build("/user/ReportActivity").withString("userId", String.valueOf(userId)).navigation();
    }
}
