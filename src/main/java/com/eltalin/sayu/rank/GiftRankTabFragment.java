/*
 * Holds two GiftRankListFragment pages in a ViewPager switched by a segmented tab bar: type 1
 * under 礼物之王 and type 2 under 礼物之星. A tab tap sets the pager item, and a page swipe sets the
 * current tab, so both stay in step. isKing, isDetail and targetId pass unchanged to each page.
 * initialTab chooses the starting page.
 */
package com.eltalin.sayu.rank;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eltalin.base.base.BaseFragment;
import com.eltalin.commonwidget.tablayout.SegmentTabLayout;
import com.eltalin.sayu.R;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import listener.OnTabSelectListener;
import wb.GiftRankPagerAdapter;

/**
 * 礼物排行榜
 * tab 容器
 */
public class GiftRankTabFragment extends BaseFragment {

    private boolean isKing;
    private boolean isDetail;
    private int targetId;
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Only the value 2 opens the second page; any other value, including the default 0 left by
     * newInstance, opens the first.
     */
    private int initialTab;

    public static GiftRankTabFragment newInstance(boolean isKing, boolean isDetail, int targetId) {
        GiftRankTabFragment fragment = new GiftRankTabFragment();
        fragment.isKing = isKing;
        fragment.isDetail = isDetail;
        fragment.targetId = targetId;
        return fragment;
    }

    public static GiftRankTabFragment newInstanceWithTab(boolean isKing, boolean isDetail, int targetId, int initialTab) {
        GiftRankTabFragment fragment = new GiftRankTabFragment();
        fragment.isKing = isKing;
        fragment.isDetail = isDetail;
        fragment.targetId = targetId;
        fragment.initialTab = initialTab;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_ranking;
    }

    /**
     * Left empty because each page loads its own data.
     */
    @Override
    public void netWorkRequest() {

    }

    @Override
    public void installViews() {
        tabLayout = (SegmentTabLayout) findViewById(R.id.segment_tab_layout);
        tabLayout.setBarColor(ContextCompat.getColor(mActivity, R.color.transparent));
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        // The list position matches the title position; both pages share every argument except
        // type.
        fragments.add(GiftRankListFragment.newInstance(isKing, 1, isDetail, targetId));
        fragments.add(GiftRankListFragment.newInstance(isKing, 2, isDetail, targetId));
        List<String> titles = new ArrayList<>();
        titles.add("礼物之王");
        titles.add("礼物之星");
        viewPager.setAdapter(new GiftRankPagerAdapter(getChildFragmentManager(), fragments, titles));
        // With two titles the limit is 2, which keeps both pages alive, so switching does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        // With the two titles built above, the bar is always centred; the right-aligned branch,
        // with a 20dp margin, applies only from four titles up.
        if (titles.size() >= 4) {
            //标签较多时靠右
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = ScreenUtils.dp2px(20.0F);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        tabLayout.setLayoutParams(layoutParams);
        int selectColor;
        // The selected tab text colour follows isKing, matching the page styling.
        if (isKing) {
            selectColor = ContextCompat.getColor(mActivity, R.color.color_4D41D2);
        } else {
            selectColor = ContextCompat.getColor(mActivity, R.color.color_3685ED);
        }
        tabLayout.setTextSelectColor(selectColor);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Maps initialTab 2 to index 1 and every other value to index 0. This runs after the page
        // listener is added, so the tab bar follows the chosen page.
        viewPager.setCurrentItem(initialTab == 2 ? 1 : 0);
    }
}
