/*
 * Shows a row of room-type tabs above a paged chat-room list that loads more as it scrolls,
 * filtered by the selected type. netWorkRequest starts two requests at once: one fills the tabs
 * through initViews, and the other loads the current page of rooms. Tapping a tab sets roomType
 * and resets mCurrentPage to 1. Load-more increments mCurrentPage. getChatRoomList reads both
 * fields, replacing the list on page 1 and appending on later pages. The adapters and recyclers
 * created in installViews must exist before either request's callbacks run.
 */
package com.eltalin.room;

import app.room.adapter.ChatRoomListAdapter2;
import app.room.adapter.ChatRoomTypeAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.base.network.entity.chatroom.GetChatRoomListRequest;

import java.util.ArrayList;
import java.util.List;

import app.common.ClickUtils;

import navigator.RoomNavigator;

@Route(path = "/room/RoomRecommendFragment")
public class RoomRecommendFragment extends BaseRouterFragment {
    public RecyclerView roomRecycler;
    public ChatRoomTypeAdapter mTypeAdapter;
    public ChatRoomListAdapter2 mRoomAdapter;
    /**
     * Type sent with list requests until a tab is tapped, so the first load uses -2.
     */
    public int roomType = -2;
    public RecyclerView typeRecycler;

    /**
     * Builds the request from the shared mCurrentPage and roomType, so callers must set both
     * before calling.
     */
    public final void getChatRoomList() {
        GetChatRoomListRequest request = new GetChatRoomListRequest();
        request.setPage(mCurrentPage);
        request.setSize(BaseFragment.PAGE_SIZE);
        request.setType(roomType);
        BizLayer.getInstance().getChatRoomModule().getChatRoomList(request, new AresSubscriber<ArrayList<ChatRoomBasicInfo>>() {
            @Override
            public void onSuccess(ArrayList<ChatRoomBasicInfo> chatRoomBasicInfos) {

                // A null result is treated as an empty page, so page 1 clears the list and a later
                // page ends load-more.
                if (chatRoomBasicInfos == null) {
                    chatRoomBasicInfos = new ArrayList<>();
                }

                // After a tab tap resets the page to 1, the previous type's rooms are replaced
                // rather than appended to.
                if (mCurrentPage == 1) {
                    mRoomAdapter.setList(chatRoomBasicInfos);
                } else {
                    mRoomAdapter.addData(chatRoomBasicInfos);
                }
                roomRecycler.setItemViewCacheSize(0);
                mRoomAdapter.getLoadMoreModule().loadMoreComplete();
                // An empty page stops load-more: if page 3 returns no rooms, page 4 is never
                // requested.
                if (chatRoomBasicInfos.size() == 0) {
                    mRoomAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

            // Returns true here, whereas the type-list request below returns false and shows the
            // error view instead.
            @Override
            public boolean onErrorToast() {
                return true;
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                if (roomRecycler.getVisibility() == View.GONE) {
                    roomRecycler.setVisibility(View.VISIBLE);
                }
                hideLayoutPage();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_recommend;
    }

    /**
     * Removes items from the caller's list, collecting them first so the index loop is not
     * disturbed by removals.
     */
    public final void initViews(ArrayList<ChatRoomType> types) {
        // Room types with id -100 are not shown as tabs
        List<ChatRoomType> needRemove = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            ChatRoomType type = types.get(i);
            if (type.getId() == -100) {
                needRemove.add(type);
            }
        }
        types.removeAll(needRemove);
        mTypeAdapter.setList(types);
    }

    @Override
    public void installViews() {
        super.installViews();
        typeRecycler = findViewById(R.id.rv_room_type);
        mTypeAdapter = new ChatRoomTypeAdapter();
        // Tapping a tab switches the filter to that type's id and reloads from page 1.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            roomType = mTypeAdapter.getItem(position).getId();
            mCurrentPage = 1;
            getChatRoomList();
        });

        typeRecycler.setAdapter(mTypeAdapter);

        roomRecycler = findViewById(R.id.rv_content);
        mRoomAdapter = new ChatRoomListAdapter2();
        // Fast repeat taps are ignored. The tapped item is tagged with its entrance and list
        // position before navigation, and rooms needing a password use the password entry path.
        mRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick())
                return;
            ChatRoomBasicInfo info = mRoomAdapter.getItem(position);
            info.setEntrance("房间-热门");
            info.setRoom_index(position);
            if (info.isNeedPwd()) {
                RoomNavigator.enterRoomWithPassword(info.getRoomid(), info);
            } else {
                RoomNavigator.enterRoom(info.getRoomid(), info);
            }
        });
        mRoomAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so getChatRoomList asks for the next page.
                mCurrentPage++;
                getChatRoomList();
            }
        });
        roomRecycler.setAdapter(mRoomAdapter);
    }

    @Override
    public void netWorkRequest() {
        // Success shows the normal view and fills the tabs. Failure replaces the view with the
        // error message.
        BizLayer.getInstance().getChatRoomModule().getChatRoomTypeList(3, new AresSubscriber<ArrayList<ChatRoomType>>() {
            @Override
            public void onSuccess(ArrayList<ChatRoomType> chatRoomTypes) {
                showNormalView();
                initViews(chatRoomTypes);
            }

            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                showErrorView(errorMsg);
            }

            @Override
            public boolean onErrorToast() {
                return false;
            }
        });
        // The first room page is requested alongside the types, not after them, using the current
        // roomType.
        getChatRoomList();
    }
}
