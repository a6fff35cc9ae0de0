/*
 * Shows one room ranking as three pages under a segment tab bar, keeping the pager and the tab bar
 * in step. The rank type and room id arrive as fragment arguments. Type 3 fills the pages with
 * ContributionRankFragment, any other type with room-scoped CharmRankFragment. Type 2 also picks
 * the contributions background and a different selected-tab colour.
 */
package com.eltalin.room.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eltalin.base.base.BaseFragment;
import com.eltalin.commonwidget.tablayout.SegmentTabLayout;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnTabSelectListener;
import adapter.TabPagerAdapter;

public class RoomRankFragment extends BaseFragment {
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * 3 selects contribution pages; 2 selects the contributions background and selected colour;
     * any other value gets the default look with charm pages.
     */
    public int roomRankType;
    private String roomId;

    /**
     * Puts the rank type and room id into arguments under the keys that installViews reads back.
     */
    public static RoomRankFragment newInstance(int rankType, String roomId) {
        Bundle args = new Bundle();
        args.putString("room_id", roomId);
        args.putInt("room_rank_type", rankType);
        RoomRankFragment fragment = new RoomRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void netWorkRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contributions_or_charm_rank;
    }

    @Override
    public boolean isRegisterSoftInputChangeLister() {
        return false;
    }

    @Override
    public void installViews() {
        // Arguments are read here, so the fragment has to be built through newInstance.
        Bundle bundle = getArguments();
        roomId = bundle.getString("room_id");
        roomRankType = bundle.getInt("room_rank_type");


        rootView.setBackgroundColor(Color.TRANSPARENT);
        tabLayout = findViewById(R.id.segment_tab_layout);
        tabLayout.setBarColor(ContextCompat.getColor(mActivity, R.color.transparent));
        viewPager = findViewById(R.id.view_pager);

        ImageView ivTopBg = findViewById(R.id.iv_top_bg);
        // Type 2 uses contributions_bg and every other type uses rank_bg.
        ImageLoader.loadResource(getContext(), roomRankType == 2 ? R.mipmap.contributions_bg : R.mipmap.rank_bg, ivTopBg);

        List<Fragment> fragments = new ArrayList<>();
        // Each branch adds three pages with periods 1, 2 and 3, in the order of the titles below;
        // contribution pages are not given the room id.
        if (roomRankType == 3) {
            fragments.add(ContributionRankFragment.newInstance(roomRankType, 1));
            fragments.add(ContributionRankFragment.newInstance(roomRankType, 2));
            fragments.add(ContributionRankFragment.newInstance(roomRankType, 3));
        } else {
            fragments.add(CharmRankFragment.newInstance(roomId, roomRankType, 1));
            fragments.add(CharmRankFragment.newInstance(roomId, roomRankType, 2));
            fragments.add(CharmRankFragment.newInstance(roomId, roomRankType, 3));
        }

        List<String> titles = new ArrayList<>();
        titles.add("时榜");
        titles.add("日榜");
        titles.add("周榜");

        // Selected tab text is color_50D8E3 for type 2 and color_FF4461 otherwise.
        tabLayout.setTextSelectColor(getResources().getColor(roomRankType == 2 ? R.color.color_50D8E3 : R.color.color_FF4461));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(titles.size());

        tabLayout.setTabData(titles);
        // Selecting a tab moves the pager, and the page listener below moves the tab back in step,
        // so both stay on the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // The top background is loaded again on every page change, using the same type
                // rule as above.
                ImageLoader.loadResource(getContext(), roomRankType == 2 ? R.mipmap.contributions_bg : R.mipmap.rank_bg, ivTopBg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the middle period; the page listener is already attached, so the segment tab
        // moves to index 1 as well.
        viewPager.setCurrentItem(1);

    }
}
