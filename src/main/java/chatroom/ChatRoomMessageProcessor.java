/*
 * Turns incoming chat-room messages into display form and posts them to listeners. postMessage
 * copies the incoming data, runs dispatchMessage on the copy, which rewrites its text according to
 * the numeric type, and then posts the original object under the "chat_room_message" action to
 * both CallEventDispatcher and RxBus. postMessageToBus posts without any conversion. The rewrite
 * steps turn JSON payloads into localized strings using app string resources.
 */
package chatroom;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.eltalin.base.R;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.entity.chatroom.ChatRoomChatMessage;
import com.eltalin.base.network.entity.chatroom.ChatRoomEmoijData;
import com.eltalin.base.network.entity.chatroom.ChatRoomGiftDetail;
import com.eltalin.base.network.entity.chatroom.ChatRoomManagerInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomRedBagBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomSpeakInfo;
import com.eltalin.base.rxbus.call.CallMsgEvent;

import app.chatroom.ChatRoomMessageData;
import app.chatroom.ChatRoomMsgBean;

import dispatcher.CallEventDispatcher;

import eventbus.BusEvent;

import app.AppGlobals;

public class ChatRoomMessageProcessor {
    private ChatRoomMessageProcessor() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and the JVM's class
     * initialization ensures the instance is created once without locking.
     */
    private static class InstanceHolder {
        private static final ChatRoomMessageProcessor INSTANCE = new ChatRoomMessageProcessor();
    }

    public static ChatRoomMessageProcessor getInstance() {
        return ChatRoomMessageProcessor.InstanceHolder.INSTANCE;
    }


    /**
     * Keeps text as it is and parses chatMessageJson with fastjson into the bean along with type
     * and msgId.
     */
    public final ChatRoomMsgBean convertMessage(ChatRoomMessageData data) {
        String message = data.text;
        ChatRoomChatMessage chatMessage = JSON.parseObject(data.chatMessageJson, ChatRoomChatMessage.class);
        ChatRoomMsgBean chatRoomMsgBean = new ChatRoomMsgBean();
        chatRoomMsgBean.setType(data.type);
        chatRoomMsgBean.setMsgId(data.msgId);
        chatRoomMsgBean.setText(message);
        chatRoomMsgBean.setChatMessage(chatMessage);
        return chatRoomMsgBean;
    }

    public final void handleGiftMessage(ChatRoomMessageData data) {
        String message = data.text;
        ChatRoomChatMessage chatMessage = JSON.parseObject(data.chatMessageJson, ChatRoomChatMessage.class);
        ChatRoomGiftDetail giftDetail = JSON.parseObject(JSON.toJSON(message).toString(), ChatRoomGiftDetail.class);
        ChatRoomMsgBean chatRoomMsgBean = new ChatRoomMsgBean();
        chatRoomMsgBean.setType(data.type);
        chatRoomMsgBean.setMsgId(data.msgId);
        chatRoomMsgBean.setGiftDetail(giftDetail);
        chatRoomMsgBean.setChatMessage(chatMessage);
    }

    /**
     * Types that are not listed fall through and leave data unchanged. Types 140 and 141 share the
     * gift path.
     */
    public final void dispatchMessage(ChatRoomMessageData data) {
        switch (data.type) {
            case 4:
                handleMicMessage(data);
                break;
            case 5:
                handleSeatStatusMessage(data);
                break;
            case 6:
                handleSpeakMessage(data);
                break;
            case 8:
                handleRedBagMessage(data);
                break;
            case 10:
                handleManagerMessage(data);
                break;
            case 104: {
                // For type 104 the text holds ChatRoomEmoijData JSON; the inner text replaces it
                // before conversion, and the game result is copied across.
                ChatRoomEmoijData oldMessage = JSON.parseObject(data.text, ChatRoomEmoijData.class);
                data.text = oldMessage.getText();
                convertMessage(data).setGameResult(oldMessage.getGameResult());
                break;
            }
            case 140:
            case 141:
                handleGiftMessage(data);
                break;
        }
    }

    /**
     * Payload seat ids start at 0 and are shown from 1, so seatId 2 is formatted as 3. Status true
     * picks the open-music string.
     */
    public final void handleSpeakMessage(ChatRoomMessageData data) {
        String message = data.text;
        ChatRoomSpeakInfo info = JSON.parseObject(message, ChatRoomSpeakInfo.class);
        data.text = String.format(info.isStatus() ? AppGlobals.appContext.getString(R.string.open_seat_music) : AppGlobals.appContext.getString(R.string.close_seat_music), info.getSeatId() + 1);
    }

    /**
     * The red-bag JSON in text is replaced by the sender's nickname before conversion.
     */
    public final void handleRedBagMessage(ChatRoomMessageData data) {
        ChatRoomRedBagBean redBag = JSON.parseObject(data.text, ChatRoomRedBagBean.class);
        data.text = redBag.getNickName();
        convertMessage(data).setRedBag(redBag);
    }

    /**
     * The status is inverted here: false picks the open-seat string, and true picks the close-seat
     * string.
     */
    public final void handleSeatStatusMessage(ChatRoomMessageData data) {
        ChatRoomSpeakInfo info = JSON.parseObject(data.text, ChatRoomSpeakInfo.class);
        data.text = String.format(!info.isStatus() ? AppGlobals.appContext.getString(R.string.open_seat_status) : AppGlobals.appContext.getString(R.string.close_seat_status), info.getSeatId() + 1);
    }

    /**
     * Replaces the JSON in text with its content field.
     */
    public final void handleManagerMessage(ChatRoomMessageData data) {
        data.text = JSON.parseObject(data.text, ChatRoomManagerInfo.class).getContent();
    }

    /**
     * Also inverted: status false formats open_seat_mic, and true formats stop_seat_mic.
     */
    public final void handleMicMessage(ChatRoomMessageData data) {
        ChatRoomSpeakInfo info = JSON.parseObject(data.text, ChatRoomSpeakInfo.class);
        data.text = String.format(!info.isStatus() ? AppGlobals.appContext.getString(R.string.open_seat_mic) : AppGlobals.appContext.getString(R.string.stop_seat_mic), info.getSeatId() + 1);
    }

    public void postMessage(ChatRoomMessageData o) {
        // dispatchMessage rewrites only this copy, so o keeps the text it arrived with.
        ChatRoomMessageData data = new ChatRoomMessageData(o.type, o.msgId, o.text, o.chatMessageJson, o.extraOne, o.extraTwo);
        dispatchMessage(data);
        BusEvent holder = new BusEvent();
        holder.setAction("chat_room_message");
        Bundle bundle = new Bundle();
        // The message goes into the bundle as a Parcelable, so ChatRoomMessageData has to
        // implement Parcelable.
        bundle.putParcelable("data_chat_room_message", o);
        holder.setExtras(bundle);
        // The same event goes out twice, to CallEventDispatcher and as a CallMsgEvent on RxBus, so
        // subscribers on each channel receive it.
        CallEventDispatcher.dispatch(holder);
        RxBus.getDefault().post(new CallMsgEvent(holder));
    }

    /**
     * Posts data exactly as given, with no type-based rewrite.
     */
    public void postMessageToBus(ChatRoomMessageData data) {
        BusEvent holder = new BusEvent();
        holder.setAction("chat_room_message");
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_chat_room_message", data);
        holder.setExtras(bundle);
        CallEventDispatcher.dispatch(holder);
        RxBus.getDefault().post(new CallMsgEvent(holder));
    }
}
