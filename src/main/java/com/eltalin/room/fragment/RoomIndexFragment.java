/*
 * Builds the rooms home page: a tab pager of room categories plus setting, search and create-room
 * buttons. netWorkRequest starts two requests that do not depend on each other. The category list
 * builds the tabs and pages, or shows an error view if it fails. The user's own room info is
 * stored for the create-room button, which works out whether to ask for certification, offer a
 * choice of rooms, open one room or open room creation. If that info has not arrived, the button
 * falls back to the verification flag in the session's personal detail.
 */
package com.eltalin.room.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.MyChatRoomInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.room.R;
import com.eltalin.room.activity.ChatRoomSettingActivity;

import app.common.IntArrayCache;
import app.dialog2.AgreementDialogContract;
import dialogs.RoomVerifyDialog;

import router.MusicLibraryLauncher;

import util.LocalPreferenceStore;
import util.ScreenUtils;

import popup.ActionItem;
import popup.ActionPopup;

import java.util.ArrayList;
import java.util.List;

import navigator.RoomNavigator;
import adapter.TabPagerAdapter;

@Route(path = "/room/IndexFragment")
public class RoomIndexFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private List<Fragment> fragments;
    /**
     * Null until getMyRoom succeeds; onCreateRoomClick checks it for null and uses another path
     * when it is.
     */
    private MyChatRoomInfo roomInfo;

    private void loadMyRoom() {
        // Only success is handled, so on failure roomInfo keeps its previous value, which is null
        // on first load.
        BizLayer.getInstance().getChatRoomModule().getMyRoom(new AresSubscriber<MyChatRoomInfo>() {
            @Override
            public void onSuccess(MyChatRoomInfo data) {
                roomInfo = data;
            }
        });
    }

    private void loadChatRoomTypes() {
        // Success switches to the normal view before the tabs are built. onErrorToast returns
        // false, and the failure message goes to showErrorView.
        BizLayer.getInstance().getChatRoomModule().getChatRoomTypeList(3, new AresSubscriber<ArrayList<ChatRoomType>>() {
            @Override
            public void onSuccess(ArrayList<ChatRoomType> data) {
                showNormalView();
                initViews(data);
            }

            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                showErrorView(s);
            }

            @Override
            public boolean onErrorToast() {
                return false;
            }
        });
    }

    @Override
    public void netWorkRequest() {
        // Both requests run without waiting for each other, so the tabs may appear before roomInfo
        // is set.
        loadMyRoom();
        loadChatRoomTypes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    private void initViews(ArrayList<ChatRoomType> data) {
        // Tabs and fragments are built in the same order, so index i of each list refers to the
        // same category.
        List<String> tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ChatRoomType type = data.get(i);
            tabs.add(type.getLabel());
        }
        for (int i = 0; i < data.size(); i++) {
            ChatRoomType roomType = data.get(i);
            // Pages are chosen by id: -100 gives StorageRoomFragment, -2 gives
            // RecommendRoomFragment, any other id gives CommonRoomFragment. Example: ids [-2, 5,
            // -100] give Recommend, Common(5), Storage.
            if (roomType.getId() == -100) {
                fragments.add(StorageRoomFragment.getInstance());
            } else if (roomType.getId() == -2) {
                fragments.add(RecommendRoomFragment.getInstance(roomType.getId()));
            } else {
                fragments.add(CommonRoomFragment.getInstance(roomType.getId()));
            }
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabs);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, tabs.toArray(new String[0]));
        // Opens on the second tab; with only one category ViewPager clamps this to the first.
        viewPager.setCurrentItem(1);
        // The limit equals the tab count, so every category page stays alive once created.
        viewPager.setOffscreenPageLimit(tabs.size());

        IntArrayCache.getInstance().put(2, new int[]{1});

    }

    @Override
    public void installViews() {
        // Top padding equal to the status bar height moves the content below the status bar.
        findViewById(R.id.ll_content).setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);

        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_create_room).setOnClickListener(this);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_content);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // fragments is null until the category list has loaded.
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecommendRoomFragment)
                    ((RecommendRoomFragment) fragment).updateAnim(isVisibleToUser);
                else if (fragment instanceof CommonRoomFragment) {

                } else if (fragment instanceof StorageRoomFragment) {
                    ((StorageRoomFragment) fragment).updateAnim(isVisibleToUser);
                }
            }
        }

    }

    @Override
    public void onClick(int resId) {
        super.onClick(resId);
        if (resId == R.id.iv_setting) {
            ChatRoomSettingActivity.startActivity(mActivity);
        } else if (resId == R.id.iv_search) {
            MusicLibraryLauncher.openSearch();
        } else if (resId == R.id.iv_create_room) {
            onCreateRoomClick();
        }
    }

    /**
     * Reached only from the choice popup, which is built after both rooms pass isRoomValid.
     */
    private void joinMyRoom() {
        RoomNavigator.openRoom(roomInfo.getMyRoom().getRoomId());
    }

    private void joinStudio() {
        RoomNavigator.openRoom(roomInfo.getStudio().getRoomId());
    }

    /**
     * A room is usable only when it exists and has a non-empty room id.
     */
    private boolean isRoomValid(MyChatRoomInfo.MyRoomBean room) {
        return room != null && !TextUtils.isEmpty(room.getRoomId());
    }

    /**
     * Decision order: uncertified user gets the certification prompt; certified user with both
     * rooms gets a choice popup, with one room opens it, with none opens room creation. Without
     * roomInfo, a verified personal detail opens creation and anything else shows
     * RoomVerifyDialog.
     */
    private void onCreateRoomClick() {
        if (roomInfo != null) {
            if (!roomInfo.isIfCertified()) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_cancel", getString(R.string.cancel));
                bundle.putString("intent_submit", getString(R.string.str_go_auth));
                bundle.putString("intent_content", getString(R.string.room_authentication_label));
                bundle.putString("intent_title", getString(R.string.str_authentication));
                // The dialog is shown first and given its arguments afterwards, and is used only
                // if showDialog returned it.
                AgreementDialogContract dialog = (AgreementDialogContract) DialogLauncher.showDialog(getActivity(), AgreementDialogContract.class);
                if (dialog != null) {
                    dialog.setArguments(bundle);
                    dialog.setListener(new AgreementDialogContract.DialogListener() {
                        @Override
                        public void selectCancel() {
                            dialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void selectSubmit() {
                            // Stores 1 under "relaname_setting" before opening real-name
                            // authentication.
                            LocalPreferenceStore.getInstance().putInt("relaname_setting", 1);
                            MusicLibraryLauncher.openRealNameAuth(0);
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                }
            } else {
                // Both a voice room and a live room exist, so the user picks one from a two-item
                // popup.
                if (isRoomValid(roomInfo.getMyRoom()) && isRoomValid(roomInfo.getStudio())) {
                    ActionItem item1 = new ActionItem();
                    item1.title = "语音房";
                    item1.action = this::joinMyRoom;

                    ActionItem item2 = new ActionItem();
                    item2.title = "直播房";
                    item2.action = this::joinStudio;

                    ActionPopup actionPopup = new ActionPopup.Builder()
                            .setActivity(getActivity())
                            .addItem(item1)
                            .addItem(item2)
                            .build();
                    // The popup is anchored to the create-room button at END|BOTTOM, with offsets
                    // taken from the dp_15 and dp_120 dimensions.
                    actionPopup.showAtLocation(findViewById(R.id.iv_create_room), Gravity.END | Gravity.BOTTOM, (int) getResources().getDimension(R.dimen.dp_15), ((int) getResources().getDimension(R.dimen.dp_120)));
                } else if (isRoomValid(roomInfo.getMyRoom())) {
                    RoomNavigator.openRoom(roomInfo.getMyRoom().getRoomId());
                } else if (isRoomValid(roomInfo.getStudio())) {
                    RoomNavigator.openRoom(roomInfo.getStudio().getRoomId());
                } else {
                    MusicLibraryLauncher.openCreateRoom();
                }
            }
        } else {
            // roomInfo has not loaded, so only the session's personal detail is checked; a null
            // detail counts as unverified.
            PersonalDetail detail = AppSession.getPersonalDetail();
            if (detail != null && detail.isVerified()) {
                MusicLibraryLauncher.openCreateRoom();
            } else {
                DialogLauncher.showDialog(mActivity, RoomVerifyDialog.class
                );
            }
        }
    }
}
