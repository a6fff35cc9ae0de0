/*
 * Public-field holder pairing an int type with a list of avatar strings.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.List;

public class ChatRoomRankEntry {

    public int type;
    public List<String> avatars;
}
