/*
 * Holds one chat room message as a mutable bag of optional payloads (chat text, gift, red bag,
 * noble, magic change, reward, emoji, game result) tagged by an int type. Extending the bus event
 * base lets it be posted as an event, and through MultiItemEntity the same type field tells a
 * multi-type list adapter which row layout to use. Fields are public and also have accessors, so
 * callers may use either. No code here ties a payload to a type; payloads that are never set stay
 * null.
 */
package app.chatroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalin.base.eventbus.base.BaseBusEvent;
import com.eltalin.base.network.entity.chatroom.ChatRoomChatMessage;
import com.eltalin.base.network.entity.chatroom.ChatRoomGiftDetail;
import com.eltalin.base.network.entity.chatroom.ChatRoomNobelBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomRedBagBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomRewardData;
import com.eltalin.base.network.entity.chatroom.MagicChangeUserBean;
import com.eltalin.base.network.entity.message.EmojiResponse;

public class ChatRoomMsgBean extends BaseBusEvent implements MultiItemEntity {
    /**
     * Returns the same field as getType, so changing type on a bean already in an adapter list
     * changes the view type reported for that item.
     */
    @Override
    public int getItemType() {
        return type;
    }
    /**
     * Message kind and list view type; it stays 0 until setType is called or the field is
     * assigned.
     */
    public int type;
    /**
     * msgId has a setter but no getter, so readers use the public field directly.
     */
    public int msgId;
    public String text;
    public ChatRoomChatMessage chatMessage;
    public ChatRoomGiftDetail giftDetail;
    public ChatRoomRedBagBean redBag;
    public ChatRoomNobelBean nobelBean;
    public MagicChangeUserBean magicChangeUser;
    public ChatRoomRewardData rewardData;
    public EmojiResponse emojiResponse;
    /**
     * A primitive, so an unset game result reads as 0 and cannot be told apart from a real result
     * of 0.
     */
    public int gameResult;

    public ChatRoomNobelBean getNobelBean() {
        return nobelBean;
    }

    public ChatRoomChatMessage getChatMessage() {
        return chatMessage;
    }

    public ChatRoomGiftDetail getGiftDetail() {
        return giftDetail;
    }

    public ChatRoomRedBagBean getRedBag() {
        return redBag;
    }

    public EmojiResponse getEmojiResponse() {
        return emojiResponse;
    }

    public int getGameResult() {
        return gameResult;
    }

    public MagicChangeUserBean getMagicChangeUser() {
        return magicChangeUser;
    }

    public String getText() {
        return text;
    }

    public void setNobelBean(ChatRoomNobelBean nobelBean) {
        this.nobelBean = nobelBean;
    }

    public void setChatMessage(ChatRoomChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public void setGiftDetail(ChatRoomGiftDetail giftDetail) {
        this.giftDetail = giftDetail;
    }

    public void setRedBag(ChatRoomRedBagBean redBag) {
        this.redBag = redBag;
    }

    public void setEmojiResponse(EmojiResponse emojiResponse) {
        this.emojiResponse = emojiResponse;
    }

    public void setGameResult(int gameResult) {
        this.gameResult = gameResult;
    }

    public void setMagicChangeUser(MagicChangeUserBean magicChangeUser) {
        this.magicChangeUser = magicChangeUser;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Creates an empty ChatRoomChatMessage when none is attached, so the color is stored instead
     * of failing on null. As a result, a bean that had no chat payload has one after this call.
     */
    public void setChatMessageTextColor(String textColor) {
        if (chatMessage == null) {
            chatMessage = new ChatRoomChatMessage();
        }
        chatMessage.setTextColor(textColor);

    }
    /**
     * The accessor names differ from the field name rewardData, but both accessors read and write
     * that same field.
     */
    public  ChatRoomRewardData getChatRoomRewardData(){
        return rewardData;
    }
    public  void setChatRoomRewardData(ChatRoomRewardData result){
        this.rewardData=result;
    }


    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists every payload field; nested objects print through their own toString, and null
     * payloads print as the word null. Some labels use older names that differ from the field
     * names.
     */
    @Override
    public String toString() {
        return "ChatRoomMsgBean{" +
                "type=" + type +
                ", msgId=" + msgId +
                ", text='" + text + '\'' +
                ", mChatRoomRedBagBean=" + redBag +
                ", mChatRoomChatMessage=" + chatMessage +
                ", mChatRoomGiftDetail=" + giftDetail +
                ", mChatRoomNobelBean=" + nobelBean +
                ", magicChangeUserBean=" + magicChangeUser +
                ", chatRoomRewardData=" + rewardData +
                ", emojiResponse=" + emojiResponse +
                ", gameResult=" + gameResult +
                '}';
    }
}
