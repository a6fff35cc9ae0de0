package navigation;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.rxbus.im.RongYunLoginEvent;
import com.eltalin.base.rxbus.main.LoginCloseEvent;

/**
 * Where the app goes after login, and web pages.
 */
public class LoginHelpNavigator {
    public static final String PATH_HOME = "/main/MainActivity";
    public static final String PATH_WEB = "/webs/AppWebViewActivity";

    public static void navigateToHome() {
        ARouter.getInstance().build(PATH_HOME).navigation();
    }

    /** Closes every login screen, connects the IM as the new user and goes to the home. */
    public static void onLoginSuccess() {
        RxBus.getDefault().post(new LoginCloseEvent());
        RxBus.getDefault().post(new RongYunLoginEvent());
        navigateToHome();
    }

    /** Brings the open home to the front, closing the screens above it. */
    public static void prepareNavigation() {
        ARouter.getInstance().build(PATH_HOME)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void openWebPage(String url) {
        ARouter.getInstance().build(PATH_WEB).withString("mUrl", url).navigation();
    }

    /** A web page opened from a call, which the page is told of. */
    public static void openUrl(String url, boolean fromCallChat) {
        ARouter.getInstance().build(PATH_WEB).withString("mUrl", url)
                .withBoolean("isFromCallChat", fromCallChat).navigation();
    }
}
