/*
 * Shows a fixed chat-room list for visitors, parsed from the bundled asset chatroomlist.json, with
 * no network request. Tapping any room posts a ShowLoginTipsDialogEvent on RxBus instead of
 * entering it.
 */
package com.eltalin.room;

import app.room.adapter.ChatRoomListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.eventbus.ShowLoginTipsDialogEvent;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;

import java.util.List;

import util.AssetUtils;
import util.JsonUtils;

@Route(path = "/meet/VisitorChatRoomFragment")
public class VisitorChatRoomFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_chat_room;
    }

    @Override
    public void installViews() {
        RecyclerView list = findViewById(R.id.rv_content_list);
        ChatRoomListAdapter adapter = new ChatRoomListAdapter();
        list.setAdapter(adapter);
        // The asset is read and parsed on the calling thread while the views are set up.
        String json = AssetUtils.readText(getActivity(),"chatroomlist.json");
        List<ChatRoomBasicInfo> roomList = JsonUtils.fromJsonList(json,ChatRoomBasicInfo.class);
        adapter.setList(roomList);
        adapter.setOnItemClickListener((adapter1, view, position) ->{
            RxBus.getDefault().post(new ShowLoginTipsDialogEvent());
        });
    }

    @Override
    public void netWorkRequest() {

    }
}
