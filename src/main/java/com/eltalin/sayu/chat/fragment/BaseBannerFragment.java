/*
 * Base for list fragments that show a looping banner carousel above two entry buttons. The banner
 * view is set up hidden and is shown only when getBanner returns at least one entry. getBanner
 * fills bannerList, and onBannerClick reads from it by page position, so the list must match the
 * pages given to the banner. The two entry buttons send fixed JSON router events through
 * routerClick, which refuses to navigate while a call is in progress. Subclasses supply a layout
 * containing banner_view, iv_live_song and iv_make_friend_party, and installViews must run before
 * getBanner because the success callback uses bannerView.
 */
package com.eltalin.sayu.chat.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import chatroom.banner.BannerImageHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.base.BaseListFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.BannerData;
import com.eltalin.base.network.entity.chatroom.BannerResponse;
import com.eltalin.base.widget.MZBannerView1;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.sayu.R;

import common.BaseChatFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.LoginHelpNavigator;

import util.ScreenUtils;

public abstract class BaseBannerFragment extends BaseListFragment {

    /**
     * Assigned in installViews and initBanner; null before the views are installed.
     */
    public MZBannerView1<BannerData> bannerView;
    /**
     * Data behind the banner pages. It is cleared and refilled on each successful fetch, and
     * banner clicks index into it by page position.
     */
    public final List<BannerData> bannerList = new ArrayList<>();

    /**
     * Sets the indicator drawables and a 14dp right and bottom margin on the indicator container,
     * starts hidden, enables looping, and forwards page clicks to onBannerClick.
     */
    public final void initBanner() {
        bannerView = findViewById(R.id.banner_view);
        bannerView.setIndicatorRes(R.drawable.tab_advertise_unselected, R.drawable.tab_advertise_selected);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerView.getIndicatorContainer().getLayoutParams();
        layoutParams.setMargins(0, 0, ScreenUtils.dp2px(14.0F), ScreenUtils.dp2px(14.0F));
        bannerView.getIndicatorContainer().setLayoutParams(layoutParams);
        // Stays hidden until a fetch returns entries, so an empty or failed fetch never shows a
        // blank carousel.
        bannerView.setVisibility(View.GONE);
        bannerView.setCanLoop(true);
        bannerView.setBannerPageClickListener((view, position) -> onBannerClick(view, position));
    }

    @Override
    public void installViews() {
        mLlBaseRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
        bannerView = findViewById(R.id.banner_view);
        initBanner();
        findViewById(R.id.iv_live_song).setOnClickListener(this);
        findViewById(R.id.iv_make_friend_party).setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.iv_live_song) {
            routerClick("{\"event\":\"MAIN_DIALOG_MATCH_VIDEO\"}");
        } else if (id == R.id.iv_make_friend_party) {
            routerClick("{\"event\":\"MAIN_DIALOG_MATCH_CALL\"}");
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never installed; clearing the listener and pausing
        // stops the carousel from calling back into this fragment after its view is gone.
        super.onDestroyView();
        if (bannerView != null) {
            bannerView.setBannerPageClickListener(null);
            bannerView.pause();
        }
    }

    private void onBannerClick(View view, int position) {
        // The position is the page index reported by the banner and is used directly as an index
        // into bannerList.
        LoginHelpNavigator.openWebPage(bannerList.get(position).getLink());
    }

    public void getBanner() {
        // On success the old entries are dropped first, so a response with no list leaves
        // bannerList empty.
        BizLayer.getInstance().getChatRoomModule().getBannerList(10, new AresSubscriber<BannerResponse>() {

            @Override
            public void onSuccess(BannerResponse response) {
                bannerList.clear();
                if (response.getBannerLists() != null) {
                    bannerList.addAll(response.getBannerLists());
                }
                // For example, 0 entries gives GONE and 3 entries gives VISIBLE.
                bannerView.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
                // Each page gets a new BannerImageHolder from the factory; start then runs the
                // looping carousel.
                bannerView.setPages(bannerList, () -> createHolder());
                bannerView.start();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    private static BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }

    /**
     * An empty string is ignored. A call state above 0 shows a toast and stops. Otherwise the JSON
     * is parsed and passed to BaseChatFragment.openRouter, and any exception from parsing or
     * routing shows the raw string as a toast.
     */
    public final void routerClick(String routerJson) {
        if (TextUtils.isEmpty(routerJson)) {
            return;
        }
        if (ARouter.getInstance().navigation(ICallService.class).getCurrentCallState() > 0) {
            ToastUtil.showMessage("您当前正在通话中～");
            return;
        }
        try {
            JSONObject routerInfo = JSON.parseObject(routerJson);
            BaseChatFragment.openRouter(routerInfo);
        } catch (Exception e) {
            ToastUtil.showMessage(routerJson);
        }
    }
}
