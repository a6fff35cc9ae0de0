/*
 * Shows the administrators of one chat room in a list and lets each one be removed. bindView reads
 * the room id from the dialog arguments, sets up the adapter and its remove-button click, and then
 * fetches the list. A tap on a row's remove button calls removeManager, which asks the chat room
 * module to cancel that manager and drops the row once the call succeeds. roomId must be set
 * before either request runs, and bindView sets it first.
 */
package app.room.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ManagerInfo;
import com.eltalin.room.R;

import app.room.adapter.ManagerAdapter;

import dialog.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 房间管理员列表弹窗
 */
public class ManagerDialog extends BaseDialog {

    public RecyclerView userList;
    public ManagerAdapter adapter;

    public String roomId;

    @Override
    public void bindView(View view) {
        roomId = getArguments().getString("room_id");
        userList = findViewById(R.id.user_list_rv);
        userList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ManagerAdapter();
        userList.setAdapter(adapter);
        // Registering tv_remove as a child click view is what lets the listener on the next line
        // receive taps on that button.
        adapter.addChildClickViewIds(R.id.tv_remove);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onItemChildClick(adapter, view1, position));
        netWorkRequest();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_chat_room_manager;
    }

    public void netWorkRequest() {
        BizLayer.getInstance().getChatRoomModule().getManagerList(this.roomId, new AresSubscriber<ArrayList<ManagerInfo>>() {
            @Override
            public void onSuccess(ArrayList<ManagerInfo> managerInfos) {
                // A null or empty reply leaves the list data untouched and shows the empty
                // placeholder instead.
                if (managerInfos == null || managerInfos.size() <= 0) {
                    adapter.setEmptyView(getEmptyView(R.mipmap.icon_room_emtpy, "暂无管理员"));
                } else {
                    adapter.setList(managerInfos);
                }
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the remove button is registered, and this id check keeps any other child click from
        // starting a removal.
        if (view.getId() == R.id.tv_remove) {
            removeManager(position, this.adapter.getItem(position));
        }
    }

    public final void removeManager(int position, ManagerInfo managerInfo) {
        // The progress indicator shown here is closed in onFinallyEnd, not in onSuccess.
        showMProgress();
        BizLayer.getInstance().getChatRoomModule().setOrCancelManager(roomId, 0, managerInfo.getUid(), managerInfo.getSeatId(), new AresSubscriber<Object>() {

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }

            @Override
            public void onSuccess(Object o) {
                // The row is removed by the position captured at click time. If it was the last
                // row, the empty placeholder replaces the list.
                adapter.remove(position);
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(getEmptyView(R.mipmap.icon_room_emtpy, "暂无管理员"));
                }
            }
        });
    }
}
