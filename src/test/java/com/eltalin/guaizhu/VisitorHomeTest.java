/*
 * Drives the visitor home activity under Robolectric. It opens the second tab, lays out the room
 * list at a fixed 1080x1920 size and checks the first row's texts. It then checks that tapping a
 * room, or the login entry on the third tab, opens the login prompt. StubServerRule, as a JUnit
 * rule, runs around each test and points the app at its local server. mHome is made fresh for each
 * test and destroyed after it.
 */
package com.eltalin.guaizhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerRule;

/** The visitor home: the bundled rooms to look at, and every way further leads to the login prompt. */
@RunWith(RobolectricTestRunner.class)
public class VisitorHomeTest {
    @Rule
    public StubServerRule mServer = new StubServerRule();

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own controller;
     * setup() then takes the activity through create, start and resume.
     */
    private final ActivityController<VisitorMainActivity> mHome = Robolectric.buildActivity(VisitorMainActivity.class);

    /** Leaving the visitor home ends visitor mode for the next test. */
    @After
    public void leave() {
        mHome.destroy();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads ShadowDialog's most recently shown dialog, so it has to be called straight after the
     * click that should open the prompt. It checks that the dialog is showing and that its message
     * view holds visitor_login_tips.
     */
    private static Dialog loginPrompt(VisitorMainActivity home) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(home.getString(R.string.visitor_login_tips), text(prompt.getWindow().getDecorView(), R.id.tv_common_message));
        return prompt;
    }

    @Test
    public void roomsTabShowsBundledRoomsAndEveryTapAsksToLogIn() {
        VisitorMainActivity home = mHome.setup().get();
        LinearLayout tabs = home.findViewById(R.id.ll_main_tabs);
        // The idle runs the work the tab click posted, so the tab's views exist before
        // findViewById looks for them.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rooms = home.findViewById(R.id.rv_content_list);
        // RecyclerView only creates row views during layout, and nothing lays it out here, so
        // getChildAt(0) would be null without this forced measure and layout pass.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 1920);
        assertEquals(4, rooms.getAdapter().getItemCount());
        View first = rooms.getChildAt(0);
        assertEquals("晚安电台", text(first, R.id.recommend_name_tv));
        assertEquals("小月亮", text(first, R.id.tv_host_name));
        assertEquals("陪伴", text(first, R.id.tv_chatroom_type));

        // a room does not open: the visitor is asked to log in, and "later" stays here
        first.performClick();
        Dialog roomPrompt = loginPrompt(home);
        // The left button leaves the visitor on the home screen: the prompt closes and no activity
        // is started.
        roomPrompt.findViewById(R.id.tv_common_left).performClick();
        assertFalse(roomPrompt.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_login).performClick();
        Dialog minePrompt = loginPrompt(home);
        // The third tab's login entry opens a new dialog rather than showing the room prompt
        // again.
        assertNotSame(roomPrompt, minePrompt);
        // The right button starts the login screen; nextStartedActivity runs the main looper until
        // a started activity is recorded, for at most 10 s, and the home activity finishes itself.
        minePrompt.findViewById(R.id.tv_common_right).performClick();
        assertEquals("com.eltalin.account.login.LoginActivity",
                StubServerRule.nextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
