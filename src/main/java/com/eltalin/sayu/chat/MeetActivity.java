/*
 * Screen routed at /sayu/MeetActivity that pages between three list fragments under a sliding tab
 * strip, with back, rank, search and filter buttons in its header. installViews wires the buttons
 * to onClick, looks up tabLayout and viewPager, and only then calls setupViewPager, which needs
 * both views. The autowired selectType picks the first page shown. The filter button reads the
 * visible page back through getCurrentScreenType and passes that number to a dialog as "screenId".
 */
package com.eltalin.sayu.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cg.ChatMessageItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.sayu.R;
import com.eltalin.sayu.chat.fragment.SayuListFragment;

import f8.SayuFragmentFactory;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import wb.SayuPagerAdapter;

@Route(path = "/sayu/MeetActivity")
public class MeetActivity extends BaseActivity {

    /**
     * Filled from the route extras and used only as the starting page index, which ViewPager
     * clamps into the 0..2 range here.
     */
    @Autowired int selectType;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet;
    }

    @Override
    public void installViews() {
        setFullScreen(true);
        // The window is drawn full screen, so the root is pushed down by the status bar height to
        // keep the header buttons below it.
        findViewById(R.id.ll_root).setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_rank).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        tabLayout = findViewById(R.id.tablayout);
        findViewById(R.id.iv_filter).setOnClickListener(this);
        viewPager = findViewById(R.id.vp_content);
        setupViewPager();
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_rank) {
            SayuFragmentFactory.openRank(true);
        } else if (viewId == R.id.iv_search) {
            SayuFragmentFactory.openSearch(0);
        } else if (viewId == R.id.iv_filter) {
            Bundle bundle = new Bundle();
            // The dialog gets the screen type of the visible page, not the raw page index.
            bundle.putInt("screenId", getCurrentScreenType());

            DialogLauncher.showDialog(this,ChatMessageItem.class,bundle);
        }
    }

    /**
     * Maps page index to screen type: page 0 gives 1, page 1 gives 3, page 2 gives 0, and any
     * other index gives -1. The page order built in setupViewPager must stay in step with this
     * table.
     */
    public final int getCurrentScreenType() {
        if (viewPager.getCurrentItem() == 0) {
            return 1;
        } else if (viewPager.getCurrentItem() == 1) {
            return 3;
        } else if (viewPager.getCurrentItem() == 2) {
            return 0;
        } else {
            return -1;
        }
    }

    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SayuFragmentFactory.newSayuListFragment(SayuListFragment.DEFAULT_LABEL_ID));
        fragments.add(SayuFragmentFactory.newCityListFragment(SayuListFragment.DEFAULT_LABEL_ID, "18", false));
        fragments.add(SayuFragmentFactory.newSayuListFragment(SayuListFragment.NEW_LABEL_ID));

        List<String> titles = new ArrayList<>();
        titles.add("在线");
        titles.add("同城");
        titles.add("新人");

        // Fragments and titles are paired by index, so the two lists must keep the same order and
        // length.
        viewPager.setAdapter(new SayuPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // Must follow setAdapter, because ViewPager ignores a page request while it has no
        // adapter.
        viewPager.setCurrentItem(selectType);

        // With three pages, a limit of 3 keeps all three fragments alive, so switching tabs does
        // not rebuild a list.
        viewPager.setOffscreenPageLimit(3);
    }

}
