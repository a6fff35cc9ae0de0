/*
 * Builds a row of equal-width text tabs from the path and name arrays and shows one fragment at a
 * time in the content frame. ARouter makes each tab's fragment on its first selection. The
 * fragment is added once and afterwards only hidden and shown, so its state survives tab switches.
 * Subclasses change the tabs by overriding getTabPaths and getTabNames, which must be the same
 * length because both are indexed by tab.
 */
package com.eltalin.guaizhu;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.base.BaseActivity;

/**
 * The home of a logged-in user: one tab per area, each tab's fragment taken from ARouter by its
 * path, so a tab shows as soon as its area is in the app.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity {
    private static final String[] TAB_PATHS = {"/sayu/SayuMainFragment", "/meet/ChatroomFragment",
            "/dinamic/DynamicListFragment", "/message/ConversationListFragment", "/mine/MineFragment"};
    private static final int[] TAB_NAMES = {R.string.main_tab_sayu, R.string.main_tab_room,
            R.string.main_tab_dynamic, R.string.main_tab_message, R.string.main_tab_mine};

    private Fragment[] mFragments;
    private LinearLayout mTabs;
    /**
     * -1 means no tab is selected yet, so the first selectTab(0) hides nothing and is not skipped
     * as a repeat.
     */
    private int mCurrentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /** The fragment routes of the tabs, in order. */
    protected String[] getTabPaths() {
        return TAB_PATHS;
    }

    protected int[] getTabNames() {
        return TAB_NAMES;
    }

    @Override
    public void installViews() {
        mTabs = findViewById(R.id.ll_main_tabs);
        mFragments = new Fragment[getTabPaths().length];
        for (int i = 0; i < getTabPaths().length; i++) {
            TextView tab = new TextView(this);
            tab.setText(getTabNames()[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // Using the index as the view id is how onClick maps a click back to its tab.
            tab.setId(i);
            tab.setOnClickListener(this);
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // Ids outside the tab range belong to other views and are left to the base class.
        if (viewId >= 0 && viewId < mFragments.length) {
            selectTab(viewId);
        }
    }

    /** Shows the tab's fragment, made on first use; a tab whose route is not there stays empty. */
    public void selectTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0 && mFragments[mCurrentTab] != null) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        if (mFragments[index] == null) {
            // Any result that is not a Fragment leaves the slot null, so a later selection tries
            // the route again.
            Object page = ARouter.getInstance().build(getTabPaths()[index]).navigation(this);
            if (page instanceof Fragment) {
                mFragments[index] = (Fragment) page;
                // The route path also serves as the fragment's tag.
                transaction.add(R.id.fl_main_content, mFragments[index], getTabPaths()[index]);
            }
        } else {
            transaction.show(mFragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved; the
        // switch may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        // Set last so the hide step above still sees the previous tab.
        mCurrentTab = index;
    }
}
