package com.eltalin.guaizhu;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.eventbus.ShowLoginTipsDialogEvent;

import app.common.AlertDialogHelper;
import app.common.AppMode;
import navigation.LoginNavigator;

/**
 * The home of a visitor: making friends, rooms and mine, to look at only. Anything more asks
 * the visitor to log in.
 */
@Route(path = "/main/VisitorMainActivity")
public class VisitorMainActivity extends MainActivity {
    private static final String[] TAB_PATHS = {"/sayu/VisitorSayuMainFragment", "/meet/VisitorChatRoomFragment",
            "/mine/VisitorMineFragment"};
    private static final int[] TAB_NAMES = {R.string.main_tab_sayu, R.string.main_tab_room, R.string.main_tab_mine};

    @Override
    protected String[] getTabPaths() {
        return TAB_PATHS;
    }

    @Override
    protected int[] getTabNames() {
        return TAB_NAMES;
    }

    @Override
    public void installViews() {
        AppMode.setVisitorMode(true);
        super.installViews();
        observerRxBus(ShowLoginTipsDialogEvent.class, event -> showLoginTips());
    }

    /** Asks the visitor to log in; yes leaves the visitor home for the login screen. */
    private void showLoginTips() {
        AlertDialogHelper.showConfirm(this, getString(R.string.visitor_login_tips), getString(R.string.visitor_login_later),
                getString(R.string.visitor_login_now), true, new AlertDialogHelper.ConfirmListener() {
                    @Override
                    public void onSureClick() {
                        LoginNavigator.navigateToLogin(false, "", "", "");
                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        AppMode.setVisitorMode(false);
        super.onDestroy();
    }
}
