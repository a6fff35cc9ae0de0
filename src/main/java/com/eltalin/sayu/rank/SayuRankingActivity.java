/*
 * Ranking page whose tabs depend on the route-injected type: values 1 to 4 give one
 * RankListFragment tab of that rank type with the third flag true, and any other value builds a
 * multi-tab page. In multi-tab mode isUBi false gives six tabs and true gives four, dropping the
 * two tabs in the conditional blocks. allType picks the starting page, and each onResume writes
 * the coin type into CoinTypeHolder.
 */
package com.eltalin.sayu.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.sayu.R;

import adapter.TabFragmentAdapter;

import navigation.LoginHelpNavigator;

import util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import common.CoinTypeHolder;

@Route(path = "/sayu/SayuTopListActivity")
public class SayuRankingActivity extends BaseActivity {

    @Autowired
    boolean isUBi;

    @Autowired
    boolean isLast;

    @Autowired
    int type;

    @Autowired
    int allType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sayu_ranking;
    }

    @Override
    public void installViews() {
        setFullScreen(true);
        setupTitleBarMargin();

        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        ImageView rightImg = findViewById(R.id.iv_explain);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // INVISIBLE keeps the icon's space; only the multi-tab branch makes it visible.
        rightImg.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                // Every single-tab case hides the indicator, since one tab has nothing to
                // underline.
                tabLayout.setIndicatorHeight(0);
                fragments.add(RankListFragment.newInstance(isUBi, 1, true));
                titles.add("魅力榜");
                break;

            case 2:
                tabLayout.setIndicatorHeight(0);
                fragments.add(RankListFragment.newInstance(isUBi, 2, true));
                titles.add("财富榜");
                break;
            case 3:
                tabLayout.setIndicatorHeight(0);
                fragments.add(RankListFragment.newInstance(isUBi, 3, true));
                titles.add("新人榜");
                break;
            case 4:
                tabLayout.setIndicatorHeight(0);
                fragments.add(RankListFragment.newInstance(isUBi, 4, true));
                titles.add("壕气榜");
                break;

            default:
                rightImg.setVisibility(View.VISIBLE);
                // The right area is wired only in multi-tab mode, so single-tab pages never open
                // the explain page.
                findViewById(R.id.right_layout).setOnClickListener(this);
                // The indicator is shown only when there are several tabs to pick from.
                tabLayout.setIndicatorHeight(3);
                fragments.add(RankListFragment.newInstance(isUBi, 1, false));
                fragments.add(RankListFragment.newInstance(isUBi, 2, false));
                // This block and the title block below must stay in step, since tabs pair by
                // index: with isUBi false, index 2 is 风云榜 and index 3 is 房间榜.
                if (!isUBi) {
                    fragments.add(RankListFragment.newInstance(isUBi, 5, false));
                    fragments.add(RoomRankFragment.newInstance(false));
                }
                fragments.add(GiftRankTabFragment.newInstance(isUBi, false, -1));
                // The newcomer list is added last in both branches, so it is index 5 when isUBi is
                // false and index 3 when it is true.
                fragments.add(RankListFragment.newInstance(isUBi, 3, false));

                titles.add("魅力榜");
                titles.add("财富榜");
                // Must mirror the fragment block above, or the titles shift against their pages.
                if (!isUBi) {
                    titles.add("风云榜");
                    titles.add("房间榜");
                }
                titles.add("礼物榜");
                titles.add("新人榜");
                break;
        }

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeping every tab alive means up to six fragments stay in memory.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(viewPager);

        // allType 2 opens index 1, the wealth tab in multi-tab mode; a single-tab page has no
        // index 1, and ViewPager clamps it to 0.
        switch (allType) {
            case 1:
                viewPager.setCurrentItem(0);
                break;
            case 2:
                viewPager.setCurrentItem(1);
                break;
            default:
                viewPager.setCurrentItem(0);
                break;

        }

        findViewById(R.id.left_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_layout) {
            finish();
        } else if (v.getId() == R.id.right_layout) {
            LoginHelpNavigator.openWebPage(getString(R.string.membernotice_url, getString(R.string.api_domain)));
        }
    }

    @Override
    public void onResume() {
        // isUBi true stores 1 and false stores 2, set before super.onResume on every resume so the
        // holder matches this page each time it returns to the front.
        CoinTypeHolder.getInstance().setCoinType(isUBi ? 1 : 2);
        super.onResume();
    }

    // TitleBar 下移
    public final void setupTitleBarMargin() {
        // The top margin equals the status bar height, so the title bar clears it in full-screen
        // mode; the cast needs a FrameLayout parent.
        RelativeLayout titleContainer = findViewById(R.id.rl_title_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        titleContainer.setLayoutParams(layoutParams);
    }
}
