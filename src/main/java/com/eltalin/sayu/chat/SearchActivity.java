/*
 * Search screen routed at /sayu/SearchActivity that holds a single user-search fragment in a
 * ViewPager under a sliding tab strip, with a back button that finishes it. installViews looks up
 * the views before setupViewPager builds the adapter from paired fragment and title lists.
 */
package com.eltalin.sayu.chat;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.sayu.R;

import f8.SayuFragmentFactory;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import wb.SayuPagerAdapter;

@Route(path = "/sayu/SearchActivity")
public class SearchActivity extends BaseActivity {

    /**
     * Route extra used as the starting page. With only one page, ViewPager clamps any value to 0.
     */
    @Autowired int type;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void installViews() {
        // Offsets the root by the status bar height because the window is set to full screen.
        findViewById(R.id.ll_root).setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        setFullScreen(true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_content);

        setupViewPager();
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.iv_back){
            finish();
        }
    }

    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SayuFragmentFactory.newSearchUserFragment(1));

        List<String> titles = new ArrayList<>();
        titles.add("用户");
        // Fragments and titles are paired by index, so adding a tab means adding to both lists.
        viewPager.setAdapter(new SayuPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // Runs after setAdapter, because ViewPager ignores a page request while it has no adapter.
        viewPager.setCurrentItem(type);
    }
}
