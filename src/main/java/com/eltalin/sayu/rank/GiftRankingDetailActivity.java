/*
 * Full-screen ranking page with a single gift-ranking tab, built from the route-injected giftId,
 * defaultType and isUBi. installViews moves the title bar below the status bar, hides the explain
 * icon and the tab indicator, and puts one GiftRankTabFragment into a ViewPager linked to a
 * SlidingTabLayout. The left title area closes the page; the right one opens a web page whose URL
 * comes from two string resources.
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

@Route(path = "/sayu/GiftRankingDetailActivity")
public class GiftRankingDetailActivity extends BaseActivity {

    /**
     * The three injected values are passed unchanged to the single fragment.
     */
    @Autowired
    int giftId;

    @Autowired
    int defaultType;

    @Autowired
    boolean isUBi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_ranking;
    }

    @Override
    public void installViews() {
        setFullScreen(true);
        // Full-screen mode lets content draw under the status bar, so the title bar is pushed down
        // before the tabs are set up.
        setupTitleBarMargin();

        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        ImageView rightImg = findViewById(R.id.iv_explain);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        rightImg.setVisibility(View.GONE);
        // A zero-height indicator hides the tab underline for this single tab.
        tabLayout.setIndicatorHeight(0);
        fragments.add(GiftRankTabFragment.newInstanceWithTab(isUBi, true, giftId, defaultType));
        titles.add("礼物榜");

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the tab count, one here, so every page stays in memory.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        findViewById(R.id.left_layout).setOnClickListener(this);
        // The right area stays clickable even though its icon is hidden above.
        findViewById(R.id.right_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_layout) {
            finish();
        } else if (v.getId() == R.id.right_layout) {
            // The api_domain string fills the placeholder in the membernotice_url format.
            LoginHelpNavigator.openWebPage(getString(R.string.membernotice_url, getString(R.string.api_domain)));
        }
    }

    // TitleBar 下移
    public final void setupTitleBarMargin() {
        RelativeLayout titleContainer = findViewById(R.id.rl_title_container);
        // The cast needs the title container to sit in a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        titleContainer.setLayoutParams(layoutParams);
    }
}
