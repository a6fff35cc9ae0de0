/*
 * Drives SplashActivity under Robolectric with the StubServerRule server, then follows each screen
 * it starts by building that activity from the recorded intent. launch builds the splash to
 * resumed and idles the main looper once, so queued work such as showing the privacy fragment has
 * run before the test looks. privacyDialog finds that dialog among the fragment manager's
 * fragments. The @Before step clears DeviceInfoProvider's cached system config so a config left by
 * an earlier test does not decide the start. logIn stores a session and clears the first-install
 * flag. After that, the splash asks no consent, as the stored-login test checks.
 */
package com.eltalin.guaizhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eltalin.base.AppSession;
import com.eltalin.base.network.entity.login.UserLoginInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppInitializer;
import app.common.AppMode;
import app.dialog2.PrivacyDialog;
import config.DeviceInfoProvider;
import stubserver.StubServerRule;

/** The start: privacy consent on the first launch, then login, home, visitor home or the start page. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public StubServerRule mServer = new StubServerRule();

    private Application mApp;

    @Before
    public void forgetTheLastConfig() {
        mApp = RuntimeEnvironment.getApplication();
        // Without this, a system config fetched in an earlier test could still choose the start
        // page here.
        DeviceInfoProvider.getInstance().systemConfig = null;
    }

    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private PrivacyDialog privacyDialog(SplashActivity splash) {
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyDialog) {
                return (PrivacyDialog) f;
            }
        }
        // Null means no consent is being asked, as the tests expect after consent was given or a
        // session was stored.
        return null;
    }

    private Intent nextStarted() {
        return StubServerRule.nextStartedActivity();
    }

    private static void logIn() {
        UserLoginInfo info = new UserLoginInfo();
        info.setToken("t-1");
        info.setUid("1001");
        AppSession.saveLoginInfo(info);
        AppInitializer.setFirstInstalled(false);
    }

    @Test
    public void firstLaunchAsksPrivacyThenOaidThenGoesToLogin() {
        SplashActivity splash = launch();
        PrivacyDialog privacy = privacyDialog(splash);
        assertNotNull(privacy);

        // Agreeing opens the OAID notice as a plain dialog, so it is read through ShadowDialog
        // rather than the fragment manager.
        privacy.getView().findViewById(R.id.tv_privacy_agree).performClick();
        Dialog oaid = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.oaid_tips),
                ((TextView) oaid.findViewById(R.id.tv_common_message)).getText().toString());
        // The right button here; the last test presses the left one and also reaches login.
        oaid.findViewById(R.id.tv_common_right).performClick();

        Intent next = nextStarted();
        assertEquals("com.eltalin.account.login.LoginActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With no session stored, the start goes to login, and the first-launch flag is cleared by
        // then.
        assertFalse(AppInitializer.isFirstLaunch());
        // the consent is kept: the next launch asks nothing
        assertNull(privacyDialog(launch()));
    }

    @Test
    public void disagreeClosesTheAppAndVisitorOpensTheVisitorHome() {
        SplashActivity splash = launch();
        privacyDialog(splash).getView().findViewById(R.id.tv_privacy_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing finishes the splash without starting any other screen.
        assertNull(shadowOf(mApp).getNextStartedActivity());

        // A fresh launch shows the privacy dialog again, so disagreeing stored no consent.
        splash = launch();
        privacyDialog(splash).getView().findViewById(R.id.tv_privacy_visitor).performClick();
        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(VisitorMainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VisitorMainActivity> home = Robolectric.buildActivity(VisitorMainActivity.class, next).setup();
        // The visitor home has 3 tabs, against 5 on the logged-in home in the next test.
        assertEquals(3, ((LinearLayout) home.get().findViewById(R.id.ll_main_tabs)).getChildCount());
        assertTrue(AppMode.isVisitorMode());
        home.destroy();
    }

    @Test
    public void storedLoginGoesStraightHomeWithItsTabs() {
        logIn();
        SplashActivity splash = launch();
        assertNull(privacyDialog(splash));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LinearLayout tabs = home.findViewById(R.id.ll_main_tabs);
        // Five tabs, with the mine tab last at index 4.
        assertEquals(5, tabs.getChildCount());
        assertEquals(home.getString(R.string.main_tab_mine), ((TextView) tabs.getChildAt(4)).getText().toString());
    }

    @Test
    public void configuredStartPagePictureShowsBeforeHome() {
        // The server config now names a start picture. The test checks the hop to
        // SplashAdvActivity, not the image itself.
        mServer.server().setStartPagePic("http://127.0.0.1:1/start.png");
        SplashActivity splash = launch();
        privacyDialog(splash).getView().findViewById(R.id.tv_privacy_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_left).performClick();
        // The first launch has no session, so it still goes to login despite the picture.
        assertEquals("com.eltalin.account.login.LoginActivity", nextStarted().getComponent().getClassName());

        // The second launch has a session, and the configured picture sends it to
        // SplashAdvActivity before home.
        logIn();
        launch();
        Intent next = nextStarted();
        assertEquals(SplashAdvActivity.class.getName(), next.getComponent().getClassName());
        SplashAdvActivity adv = Robolectric.buildActivity(SplashAdvActivity.class, next).setup().get();
        adv.findViewById(R.id.tv_splash_skip).performClick();
        // Skip moves on to MainActivity and finishes the start page.
        assertEquals(MainActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adv.isFinishing());
    }
}
