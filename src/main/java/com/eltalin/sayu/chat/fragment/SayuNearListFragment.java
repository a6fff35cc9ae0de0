/*
 * Shows a paged list of nearby users in a pull-to-refresh RecyclerView and routes row taps to
 * calls, chats, chat rooms or profiles. The first load comes from netWorkRequest. It puts a
 * permission prompt in as the empty view, sets open to true and fetches page 1 behind a loading
 * view. Pull-to-refresh, load-more, filter events and tab-switch events all end in getCityFriend.
 * That method replaces or appends adapter rows depending on mCurrentPage. The open flag gates
 * later work: filter events that arrive before the first load are dropped.
 */
package com.eltalin.sayu.chat.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.miledor.adapter.NearListAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.base.rxbus.main.TabSwitchEvent;
import com.eltalin.base.rxbus.sayu.MakeFriendScreenEvent;
import com.eltalin.base.rxbus.sayu.SayuIndexRefreshEvent;
import com.eltalin.base.widget.smartrefresh.header.WaterDropHeader;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.sayu.R;

import navigator.UserProfileNavigator;
import f8.RoomUtils;

import util.LocationUtils;
import util.TimeUtils;

import java.util.List;

import app.common.ClickUtils;
import app.common.IntArrayCache;

import tracking.PageTracker;

import config.FeatureFlags;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Keep
@Route(path = "/make/SayuNearListFragment")
public class SayuNearListFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Compared with MakeFriendEntity.getCallType() when a row's chat button is tapped: 1 starts a
     * video call, 2 a voice call and 3 opens a text chat; any other value does nothing.
     */
    public static final int INDEX_CALL_TYPE_VIDEO = 1;
    public static final int INDEX_CALL_TYPE_VOICE = 2;
    public static final int INDEX_CALL_TYPE_CHAT = 3;

    private RefreshLayout mRefreshLayout;
    private RecyclerView mListRv;
    /**
     * Annotated for router injection; used only by enterChatRoom when a row with a room is tapped.
     */
    @Autowired
    IChatRoomService chatRoomService;
    @Autowired
    ICallService callService;
    @Autowired
    public int mLableId = -5;
    /**
     * Filter string sent to friendList; setScreenData rebuilds it as "18," followed by the new
     * filters, so filters "3" give "18,3".
     */
    @Autowired
    public String mFilters = "18";
    /**
     * Matched against the position or screen id carried by refresh and filter events, so only the
     * instance whose id matches reacts.
     */
    @Autowired
    public int screenId;

    private double latitude;
    private double longitude;
    @Autowired
    public boolean isShowTask = false;

    /**
     * Set true by the first loadPermission(null) call; until then setScreenData returns at once
     * and onRefresh closes the refresh header immediately.
     */
    private boolean open;
    /**
     * Stamped in installViews and each time the page becomes visible; setUserVisibleHint clears it
     * to 0 once the page is hidden after enough time has passed.
     */
    private long time;

    private NearListAdapter mSayuListAdapter;

    private String tip;

    /**
     * Wires chat-button taps, row taps and load-more; installViews calls it once, after the
     * adapter has been created and attached.
     */
    private void adapterClickListener() {
        mSayuListAdapter.addChildClickViewIds(R.id.chat_tv);
        mSayuListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MakeFriendEntity entity = (MakeFriendEntity) adapter.getItem(position);
            if (view.getId() == R.id.chat_tv) {
                // Tapping the chat button on the current user's own row does nothing, so no call
                // or chat is started with oneself.
                if (entity.getUid().equals(AppSession.getInstance().getUserInfo().getUid().toString())) {
                    return;
                }
                if (entity.getCallType() == INDEX_CALL_TYPE_VIDEO) {
                    callService.callVideo(mActivity, entity.getUid(), 2);
                } else if (entity.getCallType() == INDEX_CALL_TYPE_VOICE) {
                    callService.callVoice(mActivity, entity.getUid(), 2);
                } else if (entity.getCallType() == INDEX_CALL_TYPE_CHAT) {
                    UserProfileNavigator.openChat(entity.getUid(), entity.getNickName());
                }
            }
        });

        mSayuListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            MakeFriendEntity entity = mSayuListAdapter.getItem(position);

            // A row whose user has a recommended room id or a current room id opens that room, but
            // only when FeatureFlags.isEnabled() is true; otherwise the tap is tracked and the
            // user's profile opens.
            if ((entity.getRecommondRoomId() > 0 || entity.getUserInRoomId() > 0) && FeatureFlags.isEnabled()) {
                enterChatRoom(entity);
            } else {
                PageTracker.getInstance().trackUserClick(entity.getUid(), entity.getNickName(), "交友-同城");
                RoomUtils.openUserProfile(entity.getUid(),"声优列表");
            }
        });

        // Load-more triggers when 20 rows remain below the visible area; each trigger advances
        // mCurrentPage before fetching, so getCityFriend appends instead of replacing.
        mSayuListAdapter.getLoadMoreModule().setPreLoadNumber(20);
        mSayuListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage += 1;
            getCityFriend();
        });
    }

    /**
     * Prefers the recommended room id over the room the user is in; if neither is positive nothing
     * is entered.
     */
    private void enterChatRoom(MakeFriendEntity entity) {
        ChatRoomBasicInfo basicInfo = new ChatRoomBasicInfo();
        basicInfo.setEntrance("交友同城");
        basicInfo.setRoom_index(-1);
        if (entity.getRecommondRoomId() > 0) {
            chatRoomService.enterRoom(String.valueOf(entity.getRecommondRoomId()), entity.getUid(), "6", basicInfo);
        } else {
            if (entity.getUserInRoomId() > 0) {
                chatRoomService.enterRoom(String.valueOf(entity.getUserInRoomId()), entity.getUid(), "6", basicInfo);
            }
        }
    }

    private void initRxBus() {
        // 刷新
        observerRxBus(SayuIndexRefreshEvent.class, sayuIndexRefreshEvent -> {
            // A refresh event passes the current mFilters back in, and setScreenData prefixes it
            // with "18," again, so "18" becomes "18,18".
            if (sayuIndexRefreshEvent.getPosition() == screenId) {
                setScreenData(mFilters);
            }
        });
        //筛选
        observerRxBus(MakeFriendScreenEvent.class, sayuIndexRefreshEvent -> {
            if (sayuIndexRefreshEvent.getScreenId() == screenId) {
                setScreenData(sayuIndexRefreshEvent.getFilters());
            }
        });
        observerRxBus(TabSwitchEvent.class, sayuIndexRefreshEvent -> {
            // Acts only when tab 0 is selected and the first value cached at IntArrayCache index 0
            // equals 1; it scrolls to the top only if the list has items, then autoRefresh runs
            // onRefresh.
            if (sayuIndexRefreshEvent.getTabIndex() == 0 && IntArrayCache.getInstance().get(0)[0] == 1) {
                if (mListRv.getAdapter() != null && mListRv.getAdapter().getItemCount() > 0) {
                    mListRv.scrollToPosition(0);
                }
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * A null layout marks the first load: open becomes true and a fetch runs with the loading
     * view. A non-null layout comes from pull-to-refresh: the page resets to 1, and
     * localPermission reinstalls the permission empty view and runs that same first-load path.
     * After that, initLocal(true) fetches page 1 again without the loading view.
     */
    private void loadPermission(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            mCurrentPage = 1;
            localPermission();
            initLocal(true);
        } else {
            open = true;
            initLocal(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sayu_near_item;
    }

    @Override
    public void installViews() {
        mLlBaseRoot.setBackgroundColor(Color.TRANSPARENT);
        // The prompt text depends on gender: a value of 1, or no logged-in user, gets the first
        // text; any other value gets the second. localPermission later shows it as the empty view.
        if (AppSession.getInstance() != null && AppSession.getInstance().getUserInfo() != null) {
            if (AppSession.getInstance().getUserInfo().getGender() == 1) {
                tip = "打开定位去认识附近的异性吧";
            } else {
                tip = "开启后预计可获得99+人关注\n获得收益更轻松";
            }
        } else {
            tip = "打开定位去认识附近的异性吧";
        }

        mRefreshLayout = findViewById(R.id.refreshLayout);
        final WaterDropHeader waterDropHeader = new WaterDropHeader(mActivity);
        mRefreshLayout.setRefreshHeader(waterDropHeader);
        mRefreshLayout.setOnRefreshListener(this);

        mListRv = findViewById(R.id.user_list_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mListRv.setLayoutManager(linearLayoutManager);
        mSayuListAdapter = new NearListAdapter();
        mListRv.setAdapter(mSayuListAdapter);

        adapterClickListener();
        initRxBus();
        time = TimeUtils.now();
    }

    @Override
    public void netWorkRequest() {
        localPermission();
    }

    /**
     * Sets the permission prompt as the empty view; it stays until a page-1 response replaces it
     * with the empty view, the error view or no view.
     */
    public void localPermission() {
        mSayuListAdapter.setEmptyView(permissionLayout(tip));
        loadPermission(null);
    }

    public void initLocal(boolean refresh) {
        if (!refresh) {
            showLoadingView();
        }
        getCityFriend();
    }

    public void getCityFriend() {
        // Sends -5 and mFilters with the current page; the callbacks read mCurrentPage to decide
        // whether the result replaces the list (page 1) or is appended.
        BizLayer.getInstance().getSayuModule().friendList(-5, mFilters, mCurrentPage, PAGE_SIZE, new AresSubscriber<List<MakeFriendEntity>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // A failure on a later page leaves the list as it is; only a page-1 failure swaps
                // in the error view built from the server message.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    mSayuListAdapter.setEmptyView(getErrorView(errorMsg));
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                // Closes the loading view and the refresh header once the request has ended.
                hideLayoutPage();
                mRefreshLayout.finishRefresh();
            }

            @Override
           public void onSuccess(List<MakeFriendEntity> entities) {
                if (mCurrentPage == 1) {
                    if (entities.size() == 0) {
                        mSayuListAdapter.setEmptyView(getEmptyView());
                    } else {
                        mSayuListAdapter.removeEmptyView();
                    }
                    mSayuListAdapter.setList(entities);
                } else {
                    mSayuListAdapter.addData(entities);
                }
                mSayuListAdapter.getLoadMoreModule().loadMoreComplete();

                // A short page ends load-more: with a PAGE_SIZE of 20, a page of 12 items stops
                // further requests, while a full page of 20 leaves load-more active.
                if (entities.size() < PAGE_SIZE) {
                    mSayuListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Before the first load, the header is closed at once. If GPS is also off, only a toast is
        // shown and nothing loads; otherwise loadPermission runs the refresh path.
        if (!open) {
            refreshLayout.finishRefresh();
        }
        if (!open && !LocationUtils.isGpsEnabled(mActivity)) {
            if (!LocationUtils.isGpsEnabled(mActivity)) {
                ToastUtil.showMessage("未开启手机GPS定位，无法获取位置信息");
            }
        } else {
            loadPermission(refreshLayout);
        }
    }

    public View permissionLayout(String content) {
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.layout_sayu_near_empty_view, null);
        ImageView iamgeEmpty = headView.findViewById(R.id.iamge_empty);
        TextView textEmpty = headView.findViewById(R.id.text_empty);
        iamgeEmpty.setImageResource(R.mipmap.icon_permission_near);
        textEmpty.setText(content);
        // Opens this app's system details settings page; if startActivity throws, for example
        // because no activity handles the intent, the exception is printed and the tap does
        // nothing.
        headView.findViewById(R.id.sign_submit_tv).setOnClickListener(v -> {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
            try {
                mActivity.startActivity(localIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return headView;
    }

    /**
     * Dropped until open is true; otherwise it scrolls to the top and refetches. The parameter
     * shadows the field, so the field is set through this.
     */
    public void setScreenData(String mFilters) {
        if (!open) {
            return;
        }
        this.mFilters = "18" + "," + mFilters;
        mListRv.scrollToPosition(0);
        getCityFriend();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // On becoming visible, fetches the personal detail, stores it, copies its completion
            // value into the saved login info and then restarts the time stamp.
            BizLayer.getInstance().getMineModule().getMineUserInfo(new AresSubscriber<PersonalDetail>() {
                @Override
                public void onSuccess(PersonalDetail personalDetail) {
                    AppSession.savePersonalDetail(personalDetail);
                    UserLoginInfo loginInfo = AppSession.getInstance();
                    loginInfo.getUserInfo().setCompletion(personalDetail.getBasic().getCompletion());
                    AppSession.saveLoginInfo(loginInfo);
                }
            });
            time = TimeUtils.now();
        } else {
            // When hidden, time is cleared only if the difference from now() divided by 1000
            // exceeds 2. Integer division means a difference of 2999 gives 2 and keeps the stamp,
            // while 3000 gives 3 and clears it.
            if (time > 0) {
                long l = (TimeUtils.now() - time) / 1000;
                if (l > 2) {
                    time = 0;
                }
            }
        }
    }
}
