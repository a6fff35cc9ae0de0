/*
 * Shows a paged list of users in a pull-to-refresh RecyclerView that can switch between a
 * two-column grid and a single-column list. netWorkRequest scrolls to the top and starts a
 * refresh, onRefresh resets mCurrentPage to 1, and load-more advances it. getHttpData then
 * replaces or appends rows by that page number. A scroll listener shows a video-invitation dialog
 * once near position 20 and once near position 60, using two flags that each successful page-1
 * response resets. Child views in each row start a chat, a video call, a room call or a profile.
 */
package com.eltalin.sayu.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.miledor.adapter.QiyuHomeAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.InvitationVideoEntity;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.base.rxbus.sayu.SwitchListTypeEvent;
import com.eltalin.base.widget.smartrefresh.header.WaterDropHeader;
import com.eltalin.sayu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f8.RoomUtils;
import navigator.UserProfileNavigator;

import util.ScreenUtils;

import java.util.List;

import app.dialog2.InvitationVideoDialog;

import decoration.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/make/SayuQiyuListFragment")
public class SayuQiyuListFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Read from the "mLableId" argument in installViews, so getArguments() must be non-null by
     * then.
     */
    public int labelId;
    public QiyuHomeAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public GridSpacingItemDecoration itemDecoration;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Each flag allows one invitation dialog for its scroll position: the scroll listener clears
     * it when showing the dialog, and a page-1 success sets it back to true.
     */
    public boolean isTopInvitationEnabled = true;
    public boolean isBottomInvitationEnabled = true;
    @Autowired
    IChatRoomService mChatRoomService;
    @Autowired
    ICallService mICallService;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sayu_item;
    }

    /**
     * Registers which row views deliver child clicks and sends them to handleChildClick;
     * switchLayoutType calls it again after every change of view type.
     */
    public final void initListener() {
        adapter.addChildClickViewIds(R.id.chat_tv, R.id.state_room_view,R.id.video_call_view, R.id.nick_name_tv,R.id.avater_riv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleChildClick(adapter, view, position);

        });

    }

    @Override
    public void installViews() {
        labelId = getArguments().getInt("mLableId");
        refreshLayout = findViewById(R.id.refreshLayout);
        final WaterDropHeader waterDropHeader = new WaterDropHeader(mActivity);
        refreshLayout.setRefreshHeader(waterDropHeader);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.list_rv);
        // Spacing for the two-column grid at 5dp; switchLayoutType removes it in list mode and
        // adds it back on return to grid.
        itemDecoration = new GridSpacingItemDecoration(2, ScreenUtils.dp2px(5.0F), false);
        adapter = new QiyuHomeAdapter();
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header at position 0 and the footer at getFooterViewPosition() take both
                // columns, and every other item takes one; with a header, position 0 spans 2 and
                // position 1 spans 1.
                return (adapter.hasHeaderLayout() && position == 0) || adapter.getFooterViewPosition() == position ? 2 : 1;
            }
        });
        // Built now but attached only when switchLayoutType selects list mode.
        linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        initListener();

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage += 1;
                getHttpData();
            }
        });

        observerRxBus(SwitchListTypeEvent.class, this::onSwitchListType);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reads the layout manager attached at this moment, since switchLayoutType may
                // have swapped the grid for the list.
                RecyclerView.LayoutManager layoutManager = SayuQiyuListFragment.this.recyclerView.getLayoutManager();
                int firstVisibleItemPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                }else {
                    return;
                }

                // 滑到第20、60条附近时各弹一次视频邀请
                if ((firstVisibleItemPosition == 19 || firstVisibleItemPosition == 20) && isTopInvitationEnabled) {
                    isTopInvitationEnabled = false;
                    showInvitationDialog(getActivity());
                }else if ((firstVisibleItemPosition == 59 || firstVisibleItemPosition == 60) && isBottomInvitationEnabled) {
                    isBottomInvitationEnabled = false;
                    showInvitationDialog(getActivity());
                }

            }
        });

    }

    /**
     * Chat and video buttons act directly. The room view calls sendRoomGift with the recommended
     * room id, else the user's current room id, and does nothing if neither is positive. The name
     * and avatar do the same but fall back to opening the profile.
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        MakeFriendEntity entity = (MakeFriendEntity) adapter.getItem(position);
        if (view.getId() == R.id.chat_tv) {
            UserProfileNavigator.openChat(entity.getUid(), entity.getNickName());
        } else if (view.getId() == R.id.video_call_view) {
            mICallService.callVideo(mActivity, entity.getUid(), 2);
        } else if (view.getId() == R.id.state_room_view) {
            if (entity.getRecommondRoomId() > 0) {
                mChatRoomService.sendRoomGift(String.valueOf(entity.getRecommondRoomId()), entity.getUid());
            } else if (entity.getUserInRoomId() > 0) {
                mChatRoomService.sendRoomGift(String.valueOf(entity.getUserInRoomId()), entity.getUid());
            }
        }else if (view.getId() == R.id.nick_name_tv || view.getId() == R.id.avater_riv) {
            if (entity.getRecommondRoomId() > 0) {
                mChatRoomService.sendRoomGift(String.valueOf(entity.getRecommondRoomId()), entity.getUid());
            } else if (entity.getUserInRoomId() > 0) {
                mChatRoomService.sendRoomGift(String.valueOf(entity.getUserInRoomId()), entity.getUid());
            }else{
                RoomUtils.openUserProfile(entity.getUid(),"视频列表");
            }
        }
    }

    private void onSwitchListType(SwitchListTypeEvent switchListTypeEvent) {
        switchLayoutType();
    }

    /**
     * Static, so it needs only an activity; the dialog opens only for a non-null response with a
     * nonzero uid, and the entity is passed to it under the "data" key.
     */
    public static void showInvitationDialog(FragmentActivity activity) {
        BizLayer.getInstance().getSayuModule().getInvitationVideoData("0", "", new AresSubscriber<InvitationVideoEntity>() {
            @Override
            public void onSuccess(InvitationVideoEntity invitationVideoEntity) {
                if(invitationVideoEntity!=null&&invitationVideoEntity.getUid()!=0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", invitationVideoEntity);
                    DialogLauncher.showDialog(activity, InvitationVideoDialog.class, bundle);
                }
            }

        });

    }

    /**
     * Toggles the adapter's view type and swaps the layout manager and decoration to match;
     * notifyDataSetChanged then binds every row again under the new view type.
     */
    public void switchLayoutType() {
        adapter.toggleViewType();
        int viewType = adapter.getViewType();
        if (viewType == QiyuHomeAdapter.TYPE_GRID) {
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(itemDecoration);

        } else {
            recyclerView.removeItemDecoration(itemDecoration);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        initListener();
        adapter.notifyDataSetChanged();
    }

    /**
     * autoRefresh shows the header and runs onRefresh, so the first load takes the same path as a
     * manual pull.
     */
    @Override
    public void netWorkRequest() {
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        getHttpData();
    }

    public void getHttpData() {
        // Sends -1 and "0" with the current page; mCurrentPage, read when the response arrives,
        // decides whether rows replace the list or are appended.
        BizLayer.getInstance().getSayuModule().friendList(-1, "0", mCurrentPage, PAGE_SIZE, new AresSubscriber<List<MakeFriendEntity>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Only a page-1 failure shows the error view; a failed later page leaves the rows
                // already shown.
                if (mCurrentPage == 1) {
                    isNetWorking = false;
                    adapter.setEmptyView(getErrorView(errorMsg));
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                refreshLayout.finishRefresh();
            }

            @Override
           public void onSuccess(List<MakeFriendEntity> entities) {
                if (mCurrentPage == 1) {
                    // Resetting both flags lets a freshly loaded list show each invitation dialog
                    // again when scrolled to positions 19–20 and 59–60.
                    isTopInvitationEnabled = true;
                    isBottomInvitationEnabled = true;
                    if (entities.size() == 0) {
                        //无数据加载空布局
                        adapter.setEmptyView(getEmptyView());
                    } else {
                        adapter.removeEmptyView();
                        adapter.setList(entities);
                    }
                } else {
                    adapter.addData(entities);
                }
                adapter.getLoadMoreModule().loadMoreComplete();

                // A page shorter than PAGE_SIZE ends load-more; for example, 7 items against a
                // PAGE_SIZE of 20 stops further page requests.
                if (entities.size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }
}
