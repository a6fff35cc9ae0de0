/*
 * Builds the main discovery screen: a pull-to-refresh page with three user-list tabs, a "love
 * radar" toggle, match shortcuts and a floating push view. installViews wires the views in a fixed
 * order and fires the first network requests; onRefresh repeats those requests and tells the list
 * pages to reload. RxBus events from elsewhere switch tabs, toggle the radar, and show or hide the
 * minimized match entry. The radar's on/off state is kept only as the selected flag of imgRadar,
 * which startRadar, closeRadar, onClick and radarRequest all read or set. Scroll callbacks from
 * ScrollListenerManager hide the push view while a list scrolls and bring it back shortly after
 * scrolling stops.
 */
package com.eltalin.sayu.chat.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.base.network.entity.main.IndexConfigBean;
import com.eltalin.base.network.entity.sayu.IndexMakeFriendBaseBean;
import com.eltalin.base.network.entity.sayu.SayuOnlineStatus;
import com.eltalin.base.network.entity.sayu.sayhi.SayHiAndThunderInFirst;
import com.eltalin.base.network.entity.sysconfig.GeneralSetEntity;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.base.rxbus.main.MatchCallMinimizeEvent;
import com.eltalin.base.rxbus.main.MatchVideoMinimizeEvent;
import com.eltalin.base.rxbus.main.NearByEvent;
import com.eltalin.base.rxbus.sayu.RadarEvent;
import com.eltalin.base.rxbus.sayu.SayuIndexRefreshEvent;
import com.eltalin.base.widget.PageIndicatorView;
import com.eltalin.base.widget.ScrollThunderView;
import com.eltalin.base.widget.WaveView;
import com.eltalin.base.widget.smartrefresh.header.WaterDropHeader;
import com.eltalin.base.widget.tui.TUIFrameLayout;
import com.eltalin.base.widget.tui.TUIImageView;
import com.eltalin.base.widget.tui.TUIView;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.network.response.HttpResponse;
import com.eltalin.sayu.R;
import com.eltalin.sayu.radar.RadarLoadingDialog;

import chatroom.ScrollListenerManager;

import app.dialog2.AgreementDialogContract;
import common.BaseChatFragment;
import app.common.ClickUtils;
import app.common.IntArrayCache;
import app.common.TaskManager;

import router.MatchRouter;
import router.SayuRouter;

import util.AsyncRunner;
import util.ScreenUtils;

import adapter.TabPagerAdapter;
import player.PlayerManager;
import listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Registered with ARouter under this path; it receives list scroll callbacks from
 * ScrollListenerManager and pull-to-refresh callbacks from the refresh layout.
 */
@Route(path = "/sayu/SayuMainFragment")
@Keep
public class SayuMainFragment extends BaseFragment implements ScrollListenerManager.ScrollListener, OnRefreshListener {

    public static final String SP_KEY_TOP_MENU_ENTITY_NEW = "top_menu_entity_new";

    private LinearLayout llMatchContainer;

    private LinearLayout llMakeFriendContainer;

    private View llMatching;

    private TUIFrameLayout rlRadarContainer;

    private ImageView ivCall;

    private ImageView ivVideoList;

    private SlidingTabLayout mTabLayout;

    private ViewPager mViewPager;

    private RefreshLayout mRefreshLayout;

    private PageIndicatorView indicatorView;

    /**
     * Last tab chosen by the user other than page 2, because both tab and page listeners skip 2. A
     * NearByEvent whose index is -1 jumps back to this tab.
     */
    private int index;

    /**
     * Which match screen the minimized entry reopens: 1 opens the call match, 2 opens the video
     * match. The two minimize events set it.
     */
    private int matchType = 1;

    /**
     * Taken from the latest minimize event and passed unchanged to MatchRouter when the entry is
     * tapped.
     */
    private int matchTypeGod = 0;

    private ScrollThunderView mThunderView;

    /**
     * Rotation for the radar circle, built in loadRadar; onDestroy cancels it and drops the
     * reference.
     */
    private RotateAnimation animation;
    private TUIImageView imgRadarHeart;
    private ImageView imgCircleBg;
    private TUIView viewCircleBg;
    private TextView radarContent;
    private WaveView mChatRoomWv;
    private TUIImageView imgRadar;

    /**
     * Current ViewPager page, set in onPageSelected; onRefresh maps it to the refresh event type.
     */
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    /**
     * Order matters: views must exist before the requests whose callbacks touch them, and
     * mThunderView must be assigned before loadRealPersonInfo reads it.
     */
    @Override
    public void installViews() {
        // Pads the root by the status bar height so content starts below the bar.
        findViewById(R.id.rl_root).setPadding(0, ScreenUtils.getStatusBarHeight(mActivity), 0, 0);
        mLlBaseRoot.setBackgroundColor(Color.TRANSPARENT);
        ivVideoList = findViewById(R.id.iv_video_list);
        initRefresh();
        rlRadarContainer = findViewById(R.id.ll_radar);
        llMatchContainer = findViewById(R.id.ll_match_container);
        findViewById(R.id.img_match_video).setOnClickListener(this);
        findViewById(R.id.img_match_voice).setOnClickListener(this);
        llMakeFriendContainer = findViewById(R.id.ll_make_friend_container);

        // Binds the radar views and builds the animation before getRadarOpenStatus, whose callback
        // calls startRadar or closeRadar on them.
        loadRadar();

        findViewById(R.id.img_rank).setOnClickListener(this);
        findViewById(R.id.img_search).setOnClickListener(this);


        initViewPager();
        initThunder();

        // Cache slot 0 holds the selected page index; it starts at 0 here and is rewritten on each
        // page change and NearByEvent.
        IntArrayCache.getInstance().put(0, new int[]{0});

        // index is still 0 here, so this call pauses nothing on first show.
        showView(index);
        loadRealPersonInfo();
        ScrollListenerManager.getInstance().addListener(this);

        initObserverRxBus();
        indexShowConfig();
        getFriendView();
        getRadarOpenStatus();
        requestPushSayHiData();
        TaskManager.loadNewTask();
    }

    /**
     * The push view is shown when the user is flagged isSayu, or when gender is 2 and the personal
     * detail marks a real person; otherwise it is hidden. Any exception, such as a missing
     * personal detail, is caught and printed, leaving visibility as it was. A later successful
     * requestPushSayHiData shows the view again either way.
     */
    private void loadRealPersonInfo() {
        UserLoginInfo loginInfo = AppSession.getInstance();
        try {
            PersonalDetail userDetailBean = AppSession.getPersonalDetail();

            if (loginInfo != null && loginInfo.getUserInfo() != null) {
                boolean realPerson = userDetailBean.getBasic().isRealPerson();
                if (loginInfo.getUserInfo().isSayu() || (loginInfo.getUserInfo().getGender() == 2 && realPerson)) {
                    mThunderView.setVisibility(View.VISIBLE);
                } else {
                    mThunderView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initThunder() {
        llMatching = findViewById(R.id.llMatching);
        llMatching.setOnClickListener(this);
        ivCall = findViewById(R.id.ivCall);
        mThunderView = findViewById(R.id.fl_thunder_push_more_people);
        // On push, a null online status is ignored; voice status 1 sends doInFirst and, once that
        // succeeds, reloads the push data; any other status only shows a toast.
        mThunderView.setOnPushListener(() -> {
            BizLayer.getInstance().getSayuModule().getSayuOnlineStatus(new AresSubscriber<SayuOnlineStatus>() {
                @Override
                public void onSuccess(SayuOnlineStatus onlineStatus) {
                    if (onlineStatus == null) return;
                    if (onlineStatus.getVoiceStatus() == 1) {
                        BizLayer.getInstance().getSayuModule().doInFirst(new AresSubscriber<HttpResponse>() {
                            @Override
                            public void onSuccess(HttpResponse httpResponse) {
                                requestPushSayHiData();
                            }
                        });
                    } else {
                        ToastUtil.showMessage(R.string.sayu_toast);
                    }
                }
            });
        });
    }

    /**
     * Three list pages, titled online, same city and newcomers. The offscreen limit equals the
     * page count, so all three stay alive while swiping.
     */
    private void initViewPager() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SayuRouter.newUserListFragment(-5));
        fragmentList.add(SayuRouter.newCityUserListFragment(-5, "18", true));
        fragmentList.add(SayuRouter.newUserListFragment(-3));
        List<String> titleList = new ArrayList<>();
        titleList.add("在线");
        titleList.add("同城");
        titleList.add("新人");
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        mViewPager.setOffscreenPageLimit(titleList.size());
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Page 2 is never stored as index, so NearByEvent with -1 falls back to page 0 or
                // 1.
                if (i != 2) {
                    index = i;
                }
            }

            @Override
            public void onTabReselect(int i) {
                // Reselecting a tab pauses video playback when the tab is not page 0.
                showView(i);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;

                if (i != 2) {
                    index = i;
                }
                // Leaving page 0 pauses any video player, then the new page is saved to cache slot
                // 0.
                showView(i);
                IntArrayCache.getInstance().put(0, new int[]{i});
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initRefresh() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * showNormalView runs before the null check, so the normal view returns even when the entity
     * is empty. A switch value of "0" means the radar is on; any other value, including null,
     * closes it.
     */
    private void getRadarOpenStatus() {
        BizLayer.getInstance().getSystemModule().getGeneralSettings(new AresSubscriber<GeneralSetEntity>() {
            @Override
            public void onSuccess(GeneralSetEntity entity) {
                showNormalView();
                if (entity == null) {
                    return;
                }
                try {
                    if ("0".equals(entity.getLoveBellSwitch())) {
                        startRadar();
                    } else {
                        closeRadar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Selecting imgRadar records that the radar is on; onClick and radarRequest read this flag
     * later.
     */
    private void startRadar() {
        imgRadarHeart.setSelected(true);
        imgCircleBg.setAnimation(animation);
        mChatRoomWv.start();
        imgCircleBg.setVisibility(View.VISIBLE);
        viewCircleBg.setVisibility(View.GONE);
        radarContent.setText("恋爱搜寻中...");
        imgRadar.setSelected(true);
    }

    /**
     * Reverses startRadar: clears the selected flags, stops the rotation and wave, and shows the
     * static circle.
     */
    private void closeRadar() {
        imgRadarHeart.setSelected(false);
        imgCircleBg.setAnimation(null);
        mChatRoomWv.stop();
        imgCircleBg.setVisibility(View.GONE);
        viewCircleBg.setVisibility(View.VISIBLE);
        radarContent.setText("点击开启");
        imgRadar.setSelected(false);
    }

    private void getFriendView() {
        // Only ends the refresh spinner; no data is loaded here.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Returns early when the bean is null or the fragment has no host. An empty or null list hides
     * the title, pager and indicator. A second page and the indicator appear only when the list
     * holds more than 5 items: 7 items give 2 pages with the indicator shown, 5 items give 1 page
     * with it hidden.
     */
    private void initFriendViewPager(IndexMakeFriendBaseBean indexMakeFriendBaseBean) {
        if (indexMakeFriendBaseBean == null) {
            return;
        }
        if (getHost() == null) return;
        TextView tvMakeFriend = findViewById(R.id.tv_make_friend);
        tvMakeFriend.setText(indexMakeFriendBaseBean.getTitle());
        ViewPager vpFriend = findViewById(R.id.vp_friend);
        indicatorView = findViewById(R.id.indicator);

        if (indexMakeFriendBaseBean.getList() == null || indexMakeFriendBaseBean.getList().isEmpty()) {
            tvMakeFriend.setVisibility(View.GONE);
            vpFriend.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
            return;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        fragmentList.add(FriendIndexHeaderFragment.newInstance(0));
        titleList.add("娱乐交友");
        if (indexMakeFriendBaseBean.getList().size() > 5) {
            fragmentList.add(FriendIndexHeaderFragment.newInstance(1));
            titleList.add("娱乐交友");
        }
        vpFriend.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        vpFriend.setOffscreenPageLimit(titleList.size());
        indicatorView.setVisibility(indexMakeFriendBaseBean.getList().size() > 5 ? View.VISIBLE : View.GONE);

        indicatorView.setPageCount(fragmentList.size());
        vpFriend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator dot in step with the swiped page.
                indicatorView.setIndexSelectedPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void loadRadar() {
        imgRadar = findViewById(R.id.img_radar_play);
        imgRadar.setOnClickListener(this);
        imgRadarHeart = findViewById(R.id.img_radar_heart);
        imgCircleBg = findViewById(R.id.img_radar_circle_bg);
        viewCircleBg = findViewById(R.id.view_radar_circle_bg);
        radarContent = findViewById(R.id.tv_radar_content);
        mChatRoomWv = findViewById(R.id.wv_index);
        // One full turn around the view's centre every 2000 ms, repeated without end at constant
        // speed.
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(false);
        animation.setInterpolator(new LinearInterpolator());

        // Wave rings start at a 20 dp radius and grow at a constant rate.
        mChatRoomWv.setDuration(3000);
        mChatRoomWv.setStyle(Paint.Style.FILL);
        mChatRoomWv.setColor(Color.parseColor("#FC9AFF"));
        mChatRoomWv.setSpeed(1000);
        mChatRoomWv.setInitialRadius(ScreenUtils.dp2px(20));
        mChatRoomWv.setMaxRadiusRate(1);
        mChatRoomWv.setInterpolator(new LinearInterpolator());
    }

    /**
     * Errors show no toast. The response decides whether the radar container, the match container
     * and the short-video icon are visible. When short video is enabled but its details are null,
     * the icon is shown with no image or click action.
     */
    private void indexShowConfig() {
        BizLayer.getInstance().getSayuModule().indexShowConfig(new AresSubscriber<IndexConfigBean>() {
            @Override
            public boolean onErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(IndexConfigBean indexConfigBean) {
                rlRadarContainer.setVisibility(indexConfigBean.isLoveBell() ? View.VISIBLE : View.GONE);
                llMatchContainer.setVisibility(indexConfigBean.isShowMatch() ? View.VISIBLE : View.GONE);
                if (indexConfigBean.isShowShortVideo()) {
                    ivVideoList.setVisibility(View.VISIBLE);
                    if (indexConfigBean.getShortVideo() != null) {
                        ImageLoader.load(getContext(), indexConfigBean.getShortVideo().getShortVideoImag(), ivVideoList);
                        ivVideoList.setOnClickListener(v ->
                                BaseChatFragment.routeByName(indexConfigBean.getShortVideo().getAndroid().getRouterName())
                        );
                    }
                } else {
                    ivVideoList.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Left empty; requests start from installViews and onRefresh.
     */
    @Override
    public void netWorkRequest() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped after the base class has handled the click.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.img_search) {
            if (mViewPager != null) {
                // Page 0 searches with type 1, page 1 with type 3, page 2 with type 0, the same
                // mapping onRefresh uses.
                if (mViewPager.getCurrentItem() == 0) {
                    SayuRouter.openSearch(1);
                } else if (mViewPager.getCurrentItem() == 1) {
                    SayuRouter.openSearch(3);
                } else {
                    SayuRouter.openSearch(0);
                }
            }
        } else if (v.getId() == R.id.img_rank) {
            SayuRouter.openRankList(true);
        } else if (v.getId() == R.id.llMatching) {
            if (matchType == 1) {
                MatchRouter.openMatchCall(true, matchTypeGod);
            } else if (matchType == 2) {
                MatchRouter.openMatchVideo(true, matchTypeGod);
            }
            // The minimized entry hides once the match screen has been reopened.
            llMatching.setVisibility(View.GONE);
        } else if (v.getId() == R.id.img_radar_play) {
            // Turning the radar off asks for confirmation first, and radarRequest runs only on
            // submit; turning it on sends the request right away.
            if (imgRadar.isSelected()) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_cancel", "取消");
                bundle.putString("intent_submit", "确定");
                bundle.putString("intent_content", "暂停恋爱雷达后，你将不会再收到任何安排好的匹配");
                bundle.putString("intent_title", "确定要暂停吗？");
                AgreementDialogContract tipDialog = (AgreementDialogContract) DialogLauncher.showDialog(getActivity(), AgreementDialogContract.class);
                tipDialog.setArguments(bundle);
                tipDialog.setListener(new AgreementDialogContract.DialogListener() {
                    @Override
                    public void selectCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void selectSubmit() {
                        tipDialog.dismiss();
                        radarRequest(0);
                    }
                });
            } else {
                radarRequest(0);
            }
        } else if (v.getId() == R.id.img_match_video) {
            // Match buttons pass a JSON event through routerClick rather than opening the match
            // screens directly.
            routerClick("{\"event\":\"MAIN_DIALOG_MATCH_VIDEO\"}");
        } else if (v.getId() == R.id.img_match_voice) {
            routerClick("{\"event\":\"MAIN_DIALOG_MATCH_CALL\"}");
        }
    }

    /**
     * type 1 always sends "1" (off); type 0 sends "1" when the radar is currently on and "0" when
     * it is off. On success the branch follows imgRadar's current flag, not type: if on, it
     * closes; if off, it shows RadarLoadingDialog and starts the radar 2000 ms later.
     */
    private void radarRequest(int type) { //0是点击恋爱雷达，1是RadarEvent触发
        boolean switchStatus = imgRadar.isSelected();
        String loveBellSwitch = type == 1 ? "1" : switchStatus ? "1" : "0"; //方式1是关闭。 0是打开。
        BizLayer.getInstance().getSystemModule().modifyGeneralSettings("loveBellSwitch", loveBellSwitch, new AresSubscriber<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse baseBean) {
                if (imgRadar.isSelected()) {
                    imgRadar.setSelected(false);
                    closeRadar();
                } else {
                    DialogLauncher.showDialog(getActivity(), RadarLoadingDialog.class);
                    AsyncRunner.postDelayed(() -> startRadar(), 2000);
                }
            }
        });
    }

    /**
     * Empty events are ignored. When the call service reports a state above 0, a busy toast is
     * shown and routing stops. If the event does not parse as JSON or routing throws, the raw
     * event text is shown as a toast.
     */
    private void routerClick(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }

        ICallService callService = ARouter.getInstance().navigation(ICallService.class);
        if (callService.getCurrentCallState() > 0) {
            ToastUtil.showMessage("您当前正在通话中～");
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(event);
            BaseChatFragment.routeByJson(jsonObject);
        } catch (Exception e) {
            ToastUtil.showMessage(event);
        }
    }

    /**
     * Removes this fragment from the scroll manager so callbacks stop after destroy, and stops
     * both radar animations.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ScrollListenerManager.getInstance().removeListener(this);
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        if (mChatRoomWv != null) {
            mChatRoomWv.stop();
        }
    }

    /**
     * Re-runs the start-up requests. getFriendView ends the spinner at once instead of waiting for
     * responses. The list pages reload via an event whose type follows the current page: 0 gives
     * 1, 1 gives 3, any other page gives 0.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        indexShowConfig();
        getFriendView();
        getRadarOpenStatus();

        if (position == 0) {
            RxBus.getDefault().post(new SayuIndexRefreshEvent(1));
        } else if (position == 1) {
            RxBus.getDefault().post(new SayuIndexRefreshEvent(3));
        } else {
            RxBus.getDefault().post(new SayuIndexRefreshEvent(0));
        }
    }

    /**
     * Each scroll reschedules the hide for 10 ms and the show for 1000 ms, so during a continuous
     * scroll the view stays hidden and reappears about a second after the last scroll callback.
     */
    @Override
    public void onScrolled() {
        mThunderView.onScrolling();
        handler.removeCallbacks(runnableHide);
        handler.postDelayed(runnableHide, 10);
        handler.removeCallbacks(runnableShow);
        handler.postDelayed(runnableShow, 1000);
    }

    Runnable runnableHide = new Runnable() {
        @Override
        public void run() {
            mThunderView.hide();
        }
    };

    Runnable runnableShow = new Runnable() {
        @Override
        public void run() {
            // Drops any pending hide so a late hide cannot undo this show.
            handler.removeCallbacks(runnableHide);
            mThunderView.show();
        }
    };

    /**
     * Errors show no toast. Any success, even with a null body, makes the push view visible; data
     * is applied only when the body is present.
     */
    private void requestPushSayHiData() {
        BizLayer.getInstance().getSayuModule().inFirst(new AresSubscriber<SayHiAndThunderInFirst>() {
            @Override
            public boolean onErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(SayHiAndThunderInFirst sayHiAndThunderInFirst) {
                mThunderView.setVisibility(View.VISIBLE);
                if (sayHiAndThunderInFirst != null) {
                    mThunderView.setPushData(sayHiAndThunderInFirst.getTimes(), sayHiAndThunderInFirst.getRandomNum());
                }
            }
        });
    }

    /**
     * Any page other than 0 pauses both video players; page 0 resumes nothing.
     */
    public void showView(int pos) {
        if (pos != 0) {
            Jzvd.goOnPlayOnPause();
            PlayerManager.getInstance().pause();
        }
    }

    private void initObserverRxBus() {
        // Radar events always take the type 1 path in radarRequest.
        observerRxBus(RadarEvent.class, radarEvent -> {
            radarRequest(1);
        });
        observerRxBus(NearByEvent.class, nearByEvent -> {
            // This local shadows the field. -1 keeps the stored tab; any other value replaces it
            // before the pager, tab strip and cache are moved there.
            int index = nearByEvent.getIndex();

            if (index != -1) {
                this.index = index;
            }

            mViewPager.setCurrentItem(this.index);
            mTabLayout.setCurrentTab(this.index);

            IntArrayCache.getInstance().put(0, new int[]{SayuMainFragment.this.index});
        });
        observerRxBus(MatchCallMinimizeEvent.class, matchCallMinimizeEvent -> {
            // Events arriving before initThunder has bound the entry are ignored.
            if (llMatching == null) return;
            matchTypeGod = matchCallMinimizeEvent.getMatchType();
            matchType = 1;
            if (matchCallMinimizeEvent.isOpen()) {
                // The call GIF loads only when the entry is being opened.
                ImageLoader.loadGif(getContext(), R.mipmap.gif_call, ivCall);
                llMatching.setVisibility(View.VISIBLE);
            } else {
                llMatching.setVisibility(View.GONE);
            }
        });
        observerRxBus(MatchVideoMinimizeEvent.class, matchVideoMinimizeEvent -> {
            if (llMatching == null) return;
            matchTypeGod = matchVideoMinimizeEvent.getMatchType();
            matchType = 2;
            // Unlike the call event, the video icon loads whether the entry is opened or closed.
            ImageLoader.loadGif(getContext(), R.mipmap.icon_match_video, ivCall);
            if (matchVideoMinimizeEvent.isOpen()) {
                llMatching.setVisibility(View.VISIBLE);
            } else {
                llMatching.setVisibility(View.GONE);
            }
        });
    }
}
