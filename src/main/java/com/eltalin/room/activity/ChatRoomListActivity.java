/*
 * Screen that lists chat rooms by category under a banner, with a short row of menu shortcuts and
 * a button for the user's own room. installViews wires the clicks and starts three independent
 * requests: banners, the user's room info, and room types. The room-type reply builds the tabs and
 * pager and then requests the menu entries. Each menu image keeps its entry as its view tag, which
 * the click handler reads back. myRoomInfo arrives asynchronously, and the my-room button picks
 * its path according to whether it has arrived yet.
 */
package com.eltalin.room.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.MyChatRoomInfo;
import com.eltalin.base.network.entity.chatroom.BannerData;
import com.eltalin.base.network.entity.chatroom.BannerResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.base.network.entity.sayu.IndexMakeFriendBaseBean;
import com.eltalin.base.network.entity.sayu.IndexMakeFriendBean;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.base.widget.MZBannerView1;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;
import com.eltalin.room.fragment.CommonRoomFragment;
import com.eltalin.room.fragment.RecommendRoomFragment;
import com.eltalin.room.fragment.StorageRoomFragment;

import roomdialog.CertificationDialog;

import app.dialog2.AgreementDialogContract;

import common.BaseChatFragment;
import app.common.ClickUtils;
import app.common.IntArrayCache;

import navigation.ChatNavigator;
import navigation.LoginHelpNavigator;
import router.MusicLibraryLauncher;

import util.JsonUtil;
import util.LocalPreferenceStore;
import util.ScreenUtils;

import popup.MenuItem;
import popup.PopupMenuBuilder;

import chatroom.banner.BannerImageHolder;

import navigator.RoomNavigator;

import adapter.RoomPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/room/ChatRoomListActivity")
public class ChatRoomListActivity extends BaseActivity {
    /**
     * Starts hidden in initBanner and is shown by loadBanner only once the banner list is
     * non-empty.
     */
    public MZBannerView1<BannerData> bannerView;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * Rebuilt on every initTabs call in the same order as the tab titles, so pager index i pairs
     * fragment i with title i.
     */
    public ArrayList<Fragment> fragments;

    /**
     * Holds the images in the order voice party, play game, accompany; loadMenu maps index i of
     * this list to entry i of the server menu list.
     */
    public List<ImageView> menuImageViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room_list;
    }

    /**
     * Shared by loadBanner and onBannerClick: a click position indexes into this list, so it must
     * be the same list handed to setPages.
     */
    public final List<BannerData> bannerList = new ArrayList<>();
    /**
     * Null until getMyRoom succeeds; onMyRoomClick takes a separate path based on the logged-in
     * user while it is still null.
     */
    public MyChatRoomInfo myRoomInfo;

    @Override
    public void installViews() {
        // The root is padded by the status bar height so content starts below the status bar in
        // full-screen mode.
        setFullScreen(true);
        findViewById(R.id.cl_root).setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_my_chat_room).setOnClickListener(this);

        // initBanner must run before loadBanner, because the banner reply calls into bannerView.
        initBanner();
        loadBanner();
        loadMyRoom();

        menuImageViews = new ArrayList<>();
        ImageView iv1 = findViewById(R.id.iv_voice_party);
        iv1.setOnClickListener(this);
        menuImageViews.add(iv1);
        ImageView iv2 = findViewById(R.id.iv_paly_game);
        iv2.setOnClickListener(this);
        menuImageViews.add(iv2);
        ImageView iv3 = findViewById(R.id.iv_accompany);
        iv3.setOnClickListener(this);
        menuImageViews.add(iv3);
        findViewById(R.id.iv_rank).setOnClickListener(this);

        // tabLayout and viewPager are looked up before loadRoomTypes starts, because its success
        // callback uses both in initTabs.
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);

        loadRoomTypes();
    }

    public final void loadBanner() {
        BizLayer.getInstance().getChatRoomModule().getBannerList(10, new AresSubscriber<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse bannerResponse) {
                // Clearing first keeps repeated loads from appending duplicates; a null list from
                // the server leaves the banner empty and hidden.
                bannerList.clear();
                if (bannerResponse.getBannerLists() != null) {
                    bannerList.addAll(bannerResponse.getBannerLists());
                }
                bannerView.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
                bannerView.setPages(bannerList, BannerImageHolder::new);
                bannerView.start();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    public final void loadRoomTypes() {
        // On failure the error view shows the server message; onErrorToast returns false in this
        // subscriber.
        BizLayer.getInstance().getChatRoomModule().getChatRoomTypeList(3, new AresSubscriber<ArrayList<ChatRoomType>>() {
            @Override
            public void onSuccess(ArrayList<ChatRoomType> chatRoomTypes) {
                showNormalView();
                initTabs(chatRoomTypes);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                showErrorView(message);
            }

            @Override
            public boolean onErrorToast() {
                return false;
            }
        });
    }


    public final void loadMenu() {
        BizLayer.getInstance().getSayuModule().getMultiPersonVoiceListNew(new AresSubscriber<IndexMakeFriendBaseBean>() {
            @Override
            public void onSuccess(IndexMakeFriendBaseBean baseBean) {
                // The menu row is shown only for a non-empty list, and the whole reply is then
                // cached as JSON under "top_menu_entity_new". Slots past the end of the list
                // become INVISIBLE and keep no tag. For example, with 2 entries iv_accompany is
                // hidden and its clicks are ignored by onMenuItemClick.
                if (baseBean != null && baseBean.getList() != null && !baseBean.getList().isEmpty()){
                    findViewById(R.id.gl_menu).setVisibility(View.VISIBLE);
                    LocalPreferenceStore.getInstance().put("top_menu_entity_new", JsonUtil.toJson(baseBean));
                    for (int i = 0 ; i < menuImageViews.size(); i++){
                        if (baseBean.getList().size() > i){
                            IndexMakeFriendBean bean = baseBean.getList().get(i);
                            ImageLoader.load(ChatRoomListActivity.this, bean.getImg(), menuImageViews.get(i));
                            menuImageViews.get(i).setTag(bean);
                        }else {
                            menuImageViews.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                }else {
                    findViewById(R.id.gl_menu).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The error path checks gl_menu for null before hiding it.
                if(findViewById(R.id.gl_menu) != null) {
                    findViewById(R.id.gl_menu).setVisibility(View.GONE);
                }
            }
        });
    }

    public final void loadMyRoom() {
        BizLayer.getInstance().getChatRoomModule().getMyRoom(new AresSubscriber<MyChatRoomInfo>() {
            @Override
            public void onSuccess(MyChatRoomInfo myChatRoomInfo) {
                // Stored only; nothing is redrawn, and the value is read later when the my-room
                // button is clicked.
                myRoomInfo = myChatRoomInfo;
            }
        });
    }

    /**
     * Titles and fragments are built in the same order. Type id -100 gets a StorageRoomFragment,
     * -2 a RecommendRoomFragment, and any other id a CommonRoomFragment for that id. The offscreen
     * limit equals the tab count, so every tab fragment stays alive. loadMenu runs only from here,
     * so the menu is never requested if the room types fail to load.
     */
    public final void initTabs(ArrayList<ChatRoomType> chatRoomTypes) {
        final List<String> titleList = new ArrayList<>();
        fragments = new ArrayList<>();
        for (ChatRoomType type : chatRoomTypes) {
            titleList.add(type.getLabel());
        }
        for (int i = 0; i < chatRoomTypes.size(); i++) {
            ChatRoomType chatRoomType = chatRoomTypes.get(i);
            if (chatRoomType.getId() == -100) {
                fragments.add(StorageRoomFragment.getInstance());
            } else if (chatRoomType.getId() == -2) {
                fragments.add(RecommendRoomFragment.getInstance(chatRoomType.getId()));
            } else {
                fragments.add(CommonRoomFragment.getInstance(chatRoomType.getId()));
            }
        }
        RoomPagerAdapter adapter = new RoomPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titleList.toArray(new String[0]));
        // 默认选中第二个标签
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(titleList.size());
        IntArrayCache.getInstance().put(2, new int[]{1});
        
        loadMenu();
    }

    /**
     * True only for a non-null bean whose roomId is non-empty.
     */
    public final boolean hasRoom(MyChatRoomInfo.MyRoomBean myRoomBean) {
        return myRoomBean != null && !TextUtils.isEmpty(myRoomBean.getRoomId());
    }

    public final void initBanner() {
        bannerView = findViewById(R.id.banner_view);
        bannerView.setIndicatorRes(R.drawable.tab_advertise_unselected, R.drawable.tab_advertise_selected);
        // Casts the indicator container's layout params to RelativeLayout.LayoutParams, then sets
        // 14dp right and bottom margins on it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getIndicatorContainer().getLayoutParams();
        params.setMargins(0, 0, ScreenUtils.dp2px(14.0F), ScreenUtils.dp2px(14.0F));
        bannerView.getIndicatorContainer().setLayoutParams(params);
        bannerView.setVisibility(View.GONE);
        bannerView.setCanLoop(true);
        // Clicks are forwarded to onBannerClick with the page position.
        bannerView.setBannerPageClickListener((view, position) -> onBannerClick(view, position));
    }

    private void onBannerClick(View view, int position) {
        // The position indexes bannerList, which holds the same data set on the banner pages.
        BannerData bannerData = bannerList.get(position);
        LoginHelpNavigator.openWebPage(bannerData.getLink());
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_search) {
            ChatNavigator.openSearch(1);
        } else if (viewId == R.id.iv_my_chat_room) {
            onMyRoomClick();
        }else if (viewId == R.id.iv_rank) {
            // Only the rank button is guarded against rapid repeat taps.
            if (ClickUtils.isFastClick()) {
                return;
            }
            ChatNavigator.openRank(false);
        }else if (viewId == R.id.iv_voice_party){
            onMenuItemClick(findViewById(R.id.iv_voice_party));
        }else if(viewId == R.id.iv_paly_game){
            onMenuItemClick(findViewById(R.id.iv_paly_game));
        }else if(viewId == R.id.iv_accompany){
            onMenuItemClick(findViewById(R.id.iv_accompany));
        }
    }

    public final void onMenuItemClick(View view) {
        // The tag is set by loadMenu; it stays null if the menu never loaded or the slot had no
        // entry. Type 1 opens the entry's router name, type 2 sets the room mode from its game
        // type, and any other type does nothing.
        IndexMakeFriendBean bean = (IndexMakeFriendBean) view.getTag();
        if (bean == null){
            return;
        }
        if (bean.getType() == 1){
            //router
            BaseChatFragment.openRouter(bean.getRouterName());
        }else if (bean.getType() == 2){
            ARouter.getInstance().navigation(IChatRoomService.class).setRoomMode(bean.getGameType());
        }

    }

    /**
     * Decision order: if the info is not loaded yet, an unverified or missing session user gets
     * the certification dialog, otherwise room creation opens. Once loaded, an uncertified user
     * gets the agreement dialog. If both the voice room and the studio exist, a popup lets the
     * user choose; if only one exists it opens directly; if neither exists, room creation opens.
     */
    public final void onMyRoomClick() {
        if (myRoomInfo != null) {
            if (!myRoomInfo.isIfCertified()) {
                //未认证
                Bundle bundle = new Bundle();
                bundle.putString("intent_cancel", getString(R.string.cancel));
                bundle.putString("intent_submit", getString(R.string.str_go_auth));
                bundle.putString("intent_content", getString(R.string.room_authentication_label));
                bundle.putString("intent_title", getString(R.string.str_authentication));
                // showDialog may return null, in which case no arguments or listener are set.
                AgreementDialogContract dialog = DialogLauncher.showDialog(this, AgreementDialogContract.class);
                if (dialog != null) {
                    dialog.setArguments(bundle);
                    dialog.setListener(new AgreementDialogContract.DialogListener() {
                        @Override
                        public void selectCancel() {
                            dialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void selectSubmit() {
                            // The "relaname_setting" flag is stored before the real-name auth page
                            // is opened.
                            LocalPreferenceStore.getInstance().put("relaname_setting", 1);
                            MusicLibraryLauncher.openRealNameAuth(0);
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                }
            } else if (hasRoom(myRoomInfo.getMyRoom()) && hasRoom(myRoomInfo.getStudio())) {
                MenuItem voiceMenu = new MenuItem();
                voiceMenu.title = "语音房";
                voiceMenu.action = this::openMyVoiceRoom;
                MenuItem liveMenu = new MenuItem();
                liveMenu.title = "直播房";
                liveMenu.action = this::openMyLiveRoom;
                // Drops the popup below the my-room button, shifted left by dp_65.
                new PopupMenuBuilder.Builder()
                        .setContext(this)
                        .addItem(voiceMenu)
                        .addItem(liveMenu)
                        .build().showAsDropDown(findViewById(R.id.iv_my_chat_room), (int) -getResources().getDimension(R.dimen.dp_65), 0);
            } else {
                if (hasRoom(myRoomInfo.getMyRoom())) {
                    RoomNavigator.openRoom(myRoomInfo.getMyRoom().getRoomId());
                } else if (hasRoom(myRoomInfo.getStudio())) {
                    RoomNavigator.openRoom(myRoomInfo.getStudio().getRoomId());
                } else {
                    MusicLibraryLauncher.openCreateRoom();
                }
            }
        } else {
            PersonalDetail user = AppSession.getPersonalDetail();
            if (user == null || !user.isVerified()) {
                DialogLauncher.showDialog(mActivity, CertificationDialog.class);
            } else {
                MusicLibraryLauncher.openCreateRoom();
            }
        }

    }

    private void openMyVoiceRoom() {
        // Reached only from the popup, which is built only when both rooms exist, so getMyRoom and
        // getStudio are non-null here.
        RoomNavigator.openRoom(myRoomInfo.getMyRoom().getRoomId());
    }

    private void openMyLiveRoom() {
        RoomNavigator.openRoom(myRoomInfo.getStudio().getRoomId());
    }
}
