/*
 * Holds eleven share fields, ten Strings and one int, each behind a plain getter and setter with
 * no logic. Any value left unset stays null or 0.
 */
package com.eltalin.base.network.entity.message;

/** What a room share carries to a chat: texts, image, room id and type, and the inviter. */
public class ChatRoomShareOption {
    /**
     * strText and title are separate texts; nothing here derives one from the other.
     */
    private String strText;
    private String title;
    private String customImage;
    private String customContent;
    private String customId;
    private String shareUrl;
    /**
     * A String uid, matching the String uids in SendGiftObjectUser and VoteStartBean.VoteInfo
     * rather than the Long in UserLoginInfo.UserInfo.
     */
    private String inviteEnterUid;
    private String headUrl;
    /**
     * msgType and shareType are free-form Strings; the class accepts any text and does not check
     * them against a fixed set.
     */
    private String msgType;
    private String shareType;
    /**
     * The only numeric field; it defaults to 0, and an unset value cannot be told apart from an
     * explicit 0.
     */
    private int chatRoomType;

    public String getStrText() {
        return strText;
    }

    public void setStrText(String strText) {
        this.strText = strText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCustomImage() {
        return customImage;
    }

    public void setCustomImage(String customImage) {
        this.customImage = customImage;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInviteEnterUid() {
        return inviteEnterUid;
    }

    public void setInviteEnterUid(String inviteEnterUid) {
        this.inviteEnterUid = inviteEnterUid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }
}
