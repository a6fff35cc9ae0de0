/*
 * Callback contract for chat room message events: every method takes an int and the message bean,
 * two return a boolean verdict, and handleWithCallback reports its answer asynchronously through a
 * ResultCallback.
 */
package app.chatroom;

import com.eltalin.base.base.ResultCallback;

public interface ChatRoomMessageListener {
    boolean isAccepted(int i, ChatRoomMsgBean chatRoomMsgBean);

    boolean onStateChanged(int i, ChatRoomMsgBean chatRoomMsgBean);

    void handleWithCallback(int i, ChatRoomMsgBean chatRoomMsgBean, ResultCallback<Boolean> callback);

    void onReceive(int i, ChatRoomMsgBean chatRoomMsgBean);

    void onSend(int i, ChatRoomMsgBean chatRoomMsgBean);

    void onRemove(int i, ChatRoomMsgBean chatRoomMsgBean);

    void onUpdate(int i, ChatRoomMsgBean chatRoomMsgBean);

    void onIsDisplayable(int i, ChatRoomMsgBean chatRoomMsgBean, boolean displayable);
}
