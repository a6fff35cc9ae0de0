/*
 * Full-screen page with two ranking tabs, each a RankBoardFragment given a type and the
 * route-injected isUBi flag through its arguments. The root view gets top padding equal to the
 * status bar height, so content starts below it. The back icon closes the page through the base
 * class's id-based onClick.
 */
package com.eltalin.sayu.rank;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.sayu.R;

import adapter.TabFragmentAdapter;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sayu/NewRankActivity")
public class NewRankActivity extends BaseActivity {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    /**
     * Defaults to false; the injector keeps this value when the route gives no extra.
     */
    @Autowired
    boolean isUBi = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_rank;
    }

    @Override
    public void installViews() {
        setFullScreen(true);

        final View rootView = findViewById(R.id.cl_root);
        // Padding rather than margin is used, so the root still fills the screen while its
        // children start below the status bar.
        rootView.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);

        final View backView = findViewById(R.id.iv_back);
        viewPager = findViewById(R.id.vp_content);
        tabLayout = findViewById(R.id.tablayout);


        final List<Fragment> fragments = new ArrayList<>();

        final Fragment crFragment = new RankBoardFragment();
        Bundle crBundle = new Bundle();
        // The first tab gets type 1 and the second type 2; the titles below follow the same order.
        crBundle.putInt("type", 1);
        crBundle.putBoolean("isUBi", isUBi);
        crFragment.setArguments(crBundle);
        fragments.add(crFragment);

        final Fragment trFragment = new RankBoardFragment();
        Bundle trBundle = new Bundle();
        trBundle.putInt("type", 2);
        trBundle.putBoolean("isUBi", isUBi);
        trFragment.setArguments(trBundle);
        fragments.add(trFragment);


        final List<String> titles = new ArrayList<>();
        titles.add("魅力榜");
        titles.add("土豪榜");

        // Fragments and titles are matched by index, so index 0 pairs with the first title.
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));


        backView.setOnClickListener(this);


        // The titles are also handed to the tab layout as an array.
        tabLayout.setViewPager(viewPager, (String[]) titles.toArray(new String[0]));

        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(int vid) {
        super.onClick(vid);
        if (vid == R.id.iv_back) {
            finish();
        }
    }
}
