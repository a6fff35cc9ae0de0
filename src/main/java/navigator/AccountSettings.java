package navigator;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The account settings a web page can open.
 */
public class AccountSettings {

    public static void openBasicTechSettings() {
        ARouter.getInstance().build("/setting/SettingActivity").navigation();
    }

    /** Setting a password goes through the SMS code check of the reset flow. */
    public static void openPasswordSettings() {
        ARouter.getInstance().build("/login/SMSLoginActivity").withInt("type", 2).withBoolean("isAgree", true).navigation();
    }
}
