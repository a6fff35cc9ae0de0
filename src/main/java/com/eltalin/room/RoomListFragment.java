/*
 * Hosts the room tab screen: two pages (best and followed rooms) from MusicLibraryLauncher in a
 * tabbed pager, plus search, create-room and rank buttons. netWorkRequest loads the user's own
 * room info into myChatRoomInfo. The create-room button uses it to choose between real-name
 * authentication, opening an existing voice or live room, a chooser popup, or room creation. Until
 * that request succeeds the field stays null and the choice falls back to the session's personal
 * detail.
 */
package com.eltalin.room;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.MyChatRoomInfo;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;

import app.dialog2.AgreementDialogContract;

import dialog.RealNameAuthDialog;

import util.LocalPreferenceStore;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import router.MusicLibraryLauncher;
import launcher.RankLauncher;

import adapter.TabPagerAdapter;

import popup.PopupItem;
import popup.PopupMenu;

import navigator.RoomNavigator;

/**
 * 房间Fragment
 *
 */
@Route(path = "/room/RoomFragment")
public class RoomListFragment extends BaseFragment {

    /**
     * Set only by requestMyRoom's success callback; null means that request has not succeeded yet.
     */
    public MyChatRoomInfo myChatRoomInfo;


    /**
     * Used as a popup action, which is only offered when both the voice room and the studio have
     * room ids.
     */
    private void enterMyRoom() {
        RoomNavigator.openRoom(myChatRoomInfo.getMyRoom().getRoomId());
    }


    private void enterStudio() {
        RoomNavigator.openRoom(myChatRoomInfo.getStudio().getRoomId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_list;
    }

    @Override
    public void installViews() {
        findViewById(R.id.fl_title).setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        ViewPager vpContent = (ViewPager) findViewById(R.id.vp_content);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MusicLibraryLauncher.getBestListFragment());
        fragmentList.add(MusicLibraryLauncher.getFollowListFragment());
        // Titles follow the order of fragmentList, so tab i labels page i.
        String[] titles = new String[]{"最佳", "关注"};
        vpContent.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(titles)));
        tabLayout.setViewPager(vpContent, titles);
        // The first tab, the best-rooms page, is selected initially.
        tabLayout.setCurrentTab(0);
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_create_room).setOnClickListener(this);
        findViewById(R.id.iv_rank).setOnClickListener(this);
    }

    @Override
    public void netWorkRequest() {
        requestMyRoom();
    }

    /**
     * Failures reach only the default AresSubscriber handling, and the field keeps its earlier
     * value.
     */
    public final void requestMyRoom() {
        BizLayer.getInstance()
                .getChatRoomModule()
                .getMyRoom(new AresSubscriber<MyChatRoomInfo>() {
                    @Override
                    public void onSuccess(MyChatRoomInfo myChatRoomInfo) {
                        RoomListFragment.this.myChatRoomInfo = myChatRoomInfo;
                    }
                });
    }

    @Override
    public void onClick(int v) {
        super.onClick(v);
        // Receives the view id; search and rank go straight to their launchers, while create-room
        // runs the checks in showCreateRoomOptions.
        if (v == R.id.iv_search) {
            // 搜索
            MusicLibraryLauncher.openSearch();
        } else if (v == R.id.iv_create_room) {
            // 创建房间
            showCreateRoomOptions();
        } else if (v == R.id.iv_rank) {
            // 榜单入口
            RankLauncher.openRank(false);
        }
    }

    public final void showCreateRoomOptions() {
        if (myChatRoomInfo != null) {
            // A known but uncertified user gets a confirm dialog whose texts travel in the bundle
            // under the intent_* keys.
            if (!myChatRoomInfo.isIfCertified()) {
                Bundle  bundle = new Bundle();
                bundle.putString("intent_cancel", getString(R.string.cancel));
                bundle.putString("intent_submit", getString(R.string.str_go_auth));
                bundle.putString("intent_content", getString(R.string.room_authentication_label));
                bundle.putString("intent_title", getString(R.string.str_authentication));
                AgreementDialogContract dialog = (AgreementDialogContract) DialogLauncher.showDialog(getActivity(), AgreementDialogContract.class);
                // showDialog may return null, in which case no dialog is configured.
                if (dialog != null) {
                    dialog.setArguments(bundle);
                    dialog.setListener(new AgreementDialogContract.DialogListener() {
                        @Override
                        public void selectCancel() {
                            dialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void selectSubmit() {
                            // Submitting stores relaname_setting = 1 in local preferences, then
                            // opens real-name authentication and closes the dialog.
                            LocalPreferenceStore.getInstance().putInt("relaname_setting", 1);
                            MusicLibraryLauncher.openRealNameAuth(0);
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                }
            } else {
                // For certified users: with both a voice room and a studio, a popup lets them pick
                // one; with exactly one, that room opens directly; with neither, room creation
                // starts.
                if (hasRoomId(myChatRoomInfo.getMyRoom()) && hasRoomId(myChatRoomInfo.getStudio())) {
                    PopupItem item1 = new PopupItem();
                    item1.title = "语音房";
                    item1.action = this::enterMyRoom;

                    PopupItem item2 = new PopupItem();
                    item2.title = "直播房";
                    item2.action = this::enterStudio;

                    PopupMenu popupMenu = new PopupMenu.Builder().setContext(getActivity()).addItem(item1)
                            .addItem(item2).build();
                    // The popup is anchored under the create button and shifted left by the dp_65
                    // dimension.
                    popupMenu.showAsDropDown(findViewById(R.id.iv_create_room), (int) -getResources().getDimension(R.dimen.dp_65),0);
                } else if (hasRoomId(myChatRoomInfo.getMyRoom())){
                    RoomNavigator.openRoom(myChatRoomInfo.getMyRoom().getRoomId());
                } else if (hasRoomId(myChatRoomInfo.getStudio())) {
                    RoomNavigator.openRoom(myChatRoomInfo.getStudio().getRoomId());
                }  else {
                    // 创建房间
                    MusicLibraryLauncher.openCreateRoom();
                }
            }
        } else {
            // 创建房间
            // 如果未实名，创建房间走实名认证
            PersonalDetail user = AppSession.getPersonalDetail();
            // Without room info, a missing or unverified personal detail leads to the real-name
            // dialog, and a verified user goes straight to room creation.
            if (user == null || !user.isVerified()) {
                DialogLauncher.showDialog(mActivity, RealNameAuthDialog.class);
            } else {
                // 创建房间
                MusicLibraryLauncher.openCreateRoom();
            }
        }
    }

    /**
     * A room counts only when it is non-null and its id is neither null nor empty.
     */
    public final boolean hasRoomId(MyChatRoomInfo.MyRoomBean room) {
        return room != null && !TextUtils.isEmpty(room.getRoomId());
    }
}
