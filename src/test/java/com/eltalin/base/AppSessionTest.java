/*
 * Checks under Robolectric that AppSession counts as logged in only while a non-empty token is
 * stored, that saved login info makes its uid readable, and that logout clears both. setUp points
 * the shared static AppGlobals.context at the Robolectric application before each test.
 */
package com.eltalin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eltalin.base.network.entity.login.UserLoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

    @Before
    public void setUp() {
        AppGlobals.context = RuntimeEnvironment.getApplication();
    }

    private static UserLoginInfo login(String token) {
        UserLoginInfo info = new UserLoginInfo();
        info.setToken(token);
        info.setUid("1001");
        return info;
    }

    @Test
    public void loggedInOnlyWithAStoredToken() {
        assertFalse(AppSession.isLoggedIn());
        // An empty token is stored but still leaves the session logged out.
        AppSession.saveLoginInfo(login(""));
        assertFalse(AppSession.isLoggedIn());
        AppSession.saveLoginInfo(login("t0k"));
        assertTrue(AppSession.isLoggedIn());
        assertEquals("1001", AppSession.getUserId());
        AppSession.logout();
        assertFalse(AppSession.isLoggedIn());
        // Logout clears the uid as well, so getUid reads null.
        assertNull(AppSession.getUid());
    }
}
