/*
 * Shows the chat-room home as tabbed pages, one per room type returned by the server. installViews
 * sets up the views, may show a one-time gender prompt and calls loadData. On success, loadData
 * reveals the settings icon and hands the type list to initViews, which builds the pager, selects
 * the second tab and records the selected position in IntArrayCache under key 2. On failure an
 * error view is shown, and onRetryRequest reloads.
 */
package com.eltalin.room;

import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.BannerData;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.base.rxbus.main.ExitAppEvent;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.room.activity.ChatRoomSettingActivity;
import com.eltalin.room.fragment.CommonRoomFragment;
import com.eltalin.room.fragment.RecommendRoomFragment;
import com.eltalin.room.fragment.StorageRoomFragment;

import dialog.GenderTipDialog;

import config.FeatureFlags;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import adapter.TabPagerAdapter;

import roomcore.AppExitManager;
import roomcore.RoomSession;

import app.common.IntArrayCache;

/**
 * 聊天室主界面
 *
 */

@Keep
@Route(path = "/meet/ChatroomFragment")
public class ChatRoomFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private List<BannerData> mBannerList = new ArrayList<>();

    private ArrayList<ChatRoomType> mMyChatRoomTypes;

    private SlidingTabLayout mTabLayout;

    private ViewPager mViewPager;

    /**
     * Read only in installViews, so setIsShowBackIcon must be called before the views are
     * installed.
     */
    private boolean isSHowBackIcon;


    /**
     * 动态初始化房间类型列表
     */
    private void initViews(ArrayList<ChatRoomType> roomTypes) {
        List<String> titlesList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        mMyChatRoomTypes = roomTypes;
        // With the flag on, types -100 and -2 are dropped entirely; titles and fragments are added
        // together so the two lists stay index-aligned.
        if (FeatureFlags.isEnabled()) {
            for (int i = 0; i < roomTypes.size(); i++) {
                ChatRoomType item = roomTypes.get(i);
                if (item.getId() == -100) {
                    continue;
                }
                if (item.getId() == -2) {
                    continue;
                }
                titlesList.add(item.getLabel());
                fragmentList.add(CommonRoomFragment.getInstance(item.getId()));
            }
        } else {
            // With the flag off every type gets both a title and a page, so the lists again have
            // equal length; -100 maps to the stored-rooms page, -2 to the recommended page, and
            // all others to a common page.
            for (ChatRoomType item : roomTypes) {
                titlesList.add(item.getLabel());
            }
            for (int i = 0; i < roomTypes.size(); i++) {
                ChatRoomType type = roomTypes.get(i);
                if (type.getId() == -100) {
                    //个人收藏房间列表
                    fragmentList.add(StorageRoomFragment.getInstance());
                } else if (type.getId() == -2) {
                    fragmentList.add(RecommendRoomFragment.getInstance(type.getId()));
                } else {
                    fragmentList.add(CommonRoomFragment.getInstance(type.getId()));
                }
            }
        }
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, titlesList));
        // Keeping as many offscreen pages as there are tabs leaves every tab's fragment alive once
        // created.
        mViewPager.setOffscreenPageLimit(titlesList.size());
        mTabLayout.setViewPager(mViewPager);
        // Opens on the second tab; ViewPager clamps the index, so a single-tab list shows tab 0.
        mViewPager.setCurrentItem(1);
        // The page listener is attached only afterwards, so this initial selection never reaches
        // onPageSelected and is stored here directly.
        IntArrayCache.getInstance().put(2, new int[]{1});
        mViewPager.addOnPageChangeListener(this);

        // On an app-exit event, exits through AppExitManager with the id of the current room from
        // RoomSession.
        observerRxBus(ExitAppEvent.class, event -> {
            AppExitManager.getInstance().exitWith(RoomSession.getInstance().getCurrentRoomId());
        });

        if (mMyChatRoomTypes != null) {
            mViewPager.getCurrentItem();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_room;
    }

    @Override
    public void installViews() {
        findViewById(R.id.ll_root).setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        // The settings icon stays hidden until the room types load successfully.
        findViewById(R.id.chat_setting_iv).setVisibility(android.view.View.GONE);
        findViewById(R.id.chat_setting_iv).setOnClickListener(this);

        // The gender tip shows when the user's gender is anything other than 1 and the session
        // flag is unset; the flag is set before the dialog opens, so it appears only once.
        if (AppSession.getInstance() != null && AppSession.getInstance().getUserInfo() != null
                && AppSession.getInstance().getUserInfo().getGender() != 1 && !AppSession.isPromptShown()) {
            AppSession.setPromptShown(true);
            DialogLauncher.showDialog(mActivity, GenderTipDialog.class);
        }
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        if (isSHowBackIcon) {
            ivBack.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    @Override
    public void netWorkRequest() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.chat_setting_iv) {
            ChatRoomSettingActivity.startActivity(mActivity);
        } else if (id == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Keeps key 2 in step with the tab the user lands on.
            IntArrayCache.getInstance().put(2, new int[]{position});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRetryRequest() {
        loadData();
    }

    public void loadData() {
        BizLayer.getInstance()
                .getChatRoomModule()
                .getChatRoomTypeList(3, new AresSubscriber<ArrayList<ChatRoomType>>() {
                    @Override
                    public void onSuccess(ArrayList<ChatRoomType> chatRoomTypes) {
                        showNormalView();

                        findViewById(R.id.chat_setting_iv).setVisibility(android.view.View.VISIBLE);
                        initViews(chatRoomTypes);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        showErrorView(msg);
                    }

                    @Override
                    public boolean onErrorToast() {
                        // Answers false to the error-toast query; the message is already shown
                        // through showErrorView.
                        return false;
                    }
                });

    }

    public void setIsShowBackIcon(boolean isSHowBackIcon) {
        this.isSHowBackIcon = isSHowBackIcon;
    }
}
