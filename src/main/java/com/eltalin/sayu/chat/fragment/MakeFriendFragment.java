/*
 * Host screen with a title bar and two tabs, recommend and follow, inside a pager that cannot be
 * swiped. The title buttons open search, a filter dialog and the rank screen. The search button is
 * hidden when the hot feature is off. The fragment loads no data itself; its child fragments do.
 */
package com.eltalin.sayu.chat.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseListFragment;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.commonwidget.viewpager.NoScrollViewPager;
import com.eltalin.sayu.R;

import config.FeatureFlags;

import dialog.FilterDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigator.FriendNavigator;

import adapter.TabFragmentAdapter;

import util.ScreenUtils;

@Route(path = "/sayu/MakeFriendFragment")
public class MakeFriendFragment extends BaseListFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_friend;
    }

    @Override
    public void netWorkRequest() {

    }

    @Override
    public void installViews() {
        // Pads the title bar by the status bar height so the title row sits below the status bar.
        findViewById(R.id.fl_title).setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        NoScrollViewPager viewPager = findViewById(R.id.vp_content);
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.setNoScroll(true);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FriendNavigator.createRecommendFragment());
        fragments.add(FriendNavigator.createFollowFragment());
        // Titles are paired with fragments by index, so this order must match the order of the
        // fragments list.
        String[] arrays = {"首页", "关注"};
        viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments, Arrays.asList(arrays)));
        tabLayout.setViewPager(viewPager, arrays);
        tabLayout.setCurrentTab(0);
        findViewById(R.id.iv_search).setOnClickListener(this);
        // The click listener stays attached, but the search button is hidden when the hot feature
        // is off.
        if (!FeatureFlags.isHotEnabled()) {
            findViewById(R.id.iv_search).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_flitter).setOnClickListener(this);
        findViewById(R.id.iv_rank).setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.iv_search) {
            FriendNavigator.openSearch(1);
        } else if (id == R.id.iv_flitter) {
            // Opens FilterDialog over the host activity.
            DialogLauncher.showDialog(getActivity(), FilterDialog.class);
        } else if (id == R.id.iv_rank) {
            FriendNavigator.openRank(true);
        }
    }
}
