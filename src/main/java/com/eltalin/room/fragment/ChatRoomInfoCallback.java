/*
 * Receives the network result for a chat room member's detail card and hands it to the owning
 * RoomPersonalDialog, which is redrawn only while it is still attached.
 */
package com.eltalin.room.fragment;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.entity.chatroom.ChatRoomMemberDetailInfo;

public class ChatRoomInfoCallback extends AresSubscriber<ChatRoomMemberDetailInfo> {
    private final RoomPersonalDialog dialog;

    public ChatRoomInfoCallback(RoomPersonalDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onSuccess(ChatRoomMemberDetailInfo info) {
        dialog.memberInfo = info;
        // memberInfo is stored even when the dialog is gone, but views are touched only while the
        // dialog is added and showing.
        if (dialog.isAdded() && dialog.isShowing()) {
            dialog.bindMemberInfo();
            dialog.onStateUpdated();
            dialog.checkIsSelf();
        }
    }
}
