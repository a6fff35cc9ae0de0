/*
 * Pairs a list of rank rows with one extra row of the same ChatRoomRankUserInfo type.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.ArrayList;

/**
 * Rank page: the list and the viewer's own row.
 */
public class ChatRoomUserRankResponse {

    /**
     * Typed as ArrayList, not List, so the setter accepts only ArrayList instances.
     */
    private ArrayList<ChatRoomRankUserInfo> list;
    /**
     * Null until set, whether or not the list is empty.
     */
    private ChatRoomRankUserInfo userInfo;

    public ArrayList<ChatRoomRankUserInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ChatRoomRankUserInfo> list) {
        this.list = list;
    }

    public ChatRoomRankUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ChatRoomRankUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
