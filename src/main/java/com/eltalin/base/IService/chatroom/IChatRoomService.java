/*
 * ARouter-provided contract for the chat room lifecycle: creating, entering, joining or opening a
 * room, updating its info, sending gifts and events into it, and leaving or exiting. The current
 * room id and token can be read back. joinRoom and enterRoom both take a room token together with
 * ChatRoomBasicInfo.
 */
package com.eltalin.base.IService.chatroom;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;

import java.util.Map;

public interface IChatRoomService extends IProvider {
    void updateRoomInfo(String account, ChatRoomBasicInfo info);

    void leaveRoom(String roomID);

    String getRoomId();

    void createRoom(String account, ChatRoomBasicInfo info);

    public void sendRoomGift(String from, String body);

    void setRoomMode(int mode);

    String getRoomToken();

    public void enterRoom(String account, String roomToken, String extension, ChatRoomBasicInfo basicInfo);

    public void openRoom(String roomId);

    void joinRoom(String roomId, String token, ChatRoomBasicInfo basicInfo);

    public void sendRoomEvent(String from, Map<String, String> ext);

    void exitRoom();

    // 房间内的类型
    public enum ChatRoomType2 {
        DEFAULT,
        MATCH_DIALOG
    }
}
