/*
 * State of one seat in a chat room: the occupant's uid, username, avatar and grade, plus
 * decoration and effect URLs. It also carries vote, mute and block flags, game and magic-change
 * values, an attached ChatRoomMsgBean and a list of RelativeInfo. The no-arg constructor leaves
 * seatId at -1 and the other constructor sets it. Accessors are plain reads and writes except
 * getUid, which turns a null uid into "0" and stores it. Flags such as onlyUpdateVoteNum and
 * onlyShowEmoij live on the same object as the seat data.
 */
package com.eltalin.base.network.entity.chatroom;

import com.eltalin.base.network.base.BaseBean;

import java.io.Serializable;
import java.util.List;

import app.chatroom.ChatRoomMsgBean;

public class ChatRoomSeatInfo extends BaseBean {


    private String avatar;
    private int grade;
    private String headWear;
    private String headWearNew;
    private String teamPkKnife;
    public ChatRoomMsgBean getChatRoomMsgBean() {
        return mChatRoomMsgBean;
    }

    public void setChatRoomMsgBean(ChatRoomMsgBean mChatRoomMsgBean) {
        this.mChatRoomMsgBean = mChatRoomMsgBean;
    }

    /**
     * Declared after its accessors; unlike in ChatRoomEmoijSeatData, this bean is included in
     * toString.
     */
    private ChatRoomMsgBean mChatRoomMsgBean;
    private boolean closeSpeak;

    public boolean isOnlyShowEmoij() {
        return onlyShowEmoij;
    }

    public void setOnlyShowEmoij(boolean onlyShowEmoij) {
        this.onlyShowEmoij = onlyShowEmoij;
    }

    private boolean onlyShowEmoij;
    private boolean music;
    /**
     * The no-arg constructor keeps -1; ChatRoomSeatInfo(int) overwrites it, and setSeatId accepts
     * any int, including -1 again.
     */
    private int seatId = -1;
    private boolean startVoteFlag;
    private String uid;
    private String username;
    /** 投票数 **/
    private int voteNum;
    private boolean seatBlocked;
    private boolean closeSendMessage;
    private String magicChangeEffectUrl;
    /**
     * magicChangeUid and hallucinationChangeUid are ints while the seat's own uid is a String, so
     * comparing them needs a conversion such as String.valueOf.
     */
    private int magicChangeUid;
    private int hallucinationChangeUid;

    public ChatRoomSeatInfo() {
    }

    /**
     * ChatRoomSeatInfo(3) gives seatId 3 with every other field at its default of null, 0 or
     * false.
     */
    public ChatRoomSeatInfo(int seatId) {
        this.seatId = seatId;
    }

    public String getSeatEffectUrl() {
        return seatEffectUrl;
    }

    public void setSeatEffectUrl(String seatEffectUrl) {
        this.seatEffectUrl = seatEffectUrl;
    }

    private String seatEffectUrl;
    /**
     * Fields isBoosSeat and isPassiveOnSeat keep an is prefix but their accessors drop it
     * (isBoosSeat()/setBoosSeat, isPassiveOnSeat()/setPassiveOnSeat), so bean introspection sees
     * properties named boosSeat and passiveOnSeat.
     */
    private boolean isBoosSeat;
    public boolean isPassiveOnSeat() {
        return isPassiveOnSeat;
    }

    public void setPassiveOnSeat(boolean passiveOnSeat) {
        isPassiveOnSeat = passiveOnSeat;
    }

    private boolean isPassiveOnSeat;
    /**
     * Plain int defaulting to 0; no values are defined or checked in this class.
     */
    private int gameState;

    public int getGameState() {
        return gameState;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    public boolean isUpStyle() {
        return upStyle;
    }

    public void setUpStyle(boolean upStyle) {
        this.upStyle = upStyle;
    }

    private boolean upStyle;
    private String emoijPath;
    /**
     * No lazy initialization: getRelativeInfo returns null until a list is set, and returns the
     * stored list itself rather than a copy.
     */
    private List<RelativeInfo> relativeInfo;

    public boolean isBoosSeat() {
        return isBoosSeat;
    }

    public void setBoosSeat(boolean boosSeat) {
        isBoosSeat = boosSeat;
    }

    /**
     * 是否只更新投票数
     * **/
    private boolean onlyUpdateVoteNum;

    public boolean isOnlyUpdateVoteNum() {
        return onlyUpdateVoteNum;
    }

    public void setOnlyUpdateVoteNum(boolean onlyUpdateVoteNum) {
        this.onlyUpdateVoteNum = onlyUpdateVoteNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getHeadWear() {
        return headWear;
    }

    public String getHeadWearNew() {
        return headWearNew;
    }

    public void setHeadWearNew(String headWearNew) {
        this.headWearNew = headWearNew;
    }

    public String getTeamPkKnife() {
        return teamPkKnife;
    }

    public void setTeamPkKnife(String teamPkKnife) {
        this.teamPkKnife = teamPkKnife;
    }

    public int getSeatId() {
        return seatId;
    }

    public String getUid() {
        // A null uid is replaced with "0" and written back, so the method never returns null.
        // After setUid(null), getUid() returns "0" and the field holds "0". toString reads the
        // field directly, so it prints uid='null' only if getUid has not run since.
        if (uid == null) {
            uid = "0";
        }
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public boolean isCloseSpeak() {
        return closeSpeak;
    }

    public boolean isMusic() {
        return music;
    }

    public boolean isStartVoteFlag() {
        return startVoteFlag;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCloseSpeak(boolean closeSpeak) {
        this.closeSpeak = closeSpeak;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }

    public void setMusic(boolean music) {
        this.music = music;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setStartVoteFlag(boolean startVoteFlag) {
        this.startVoteFlag = startVoteFlag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public boolean isSeatBlocked() {
        return seatBlocked;
    }

    public void setSeatBlocked(boolean seatBlocked) {
        this.seatBlocked = seatBlocked;
    }

    public boolean isCloseSendMessage() {
        return closeSendMessage;
    }

    public void setCloseSendMessage(boolean closeSendMessage) {
        this.closeSendMessage = closeSendMessage;
    }


    public String getMagicChangeEffectUrl() {
        return magicChangeEffectUrl;
    }

    public void setMagicChangeEffectUrl(String magicChangeEffectUrl) {
        this.magicChangeEffectUrl = magicChangeEffectUrl;
    }

    public int getMagicChangeUid() {
        return magicChangeUid;
    }

    public void setMagicChangeUid(int magicChangeUid) {
        this.magicChangeUid = magicChangeUid;
    }

    public int getHallucinationChangeUid() {
        return hallucinationChangeUid;
    }

    public void setHallucinationChangeUid(int hallucinationChangeUid) {
        this.hallucinationChangeUid = hallucinationChangeUid;
    }

    public String getEmoijPath() {
        return emoijPath;
    }

    public void setEmoijPath(String emoijPath) {
        this.emoijPath = emoijPath;
    }

    public List<RelativeInfo> getRelativeInfo() {
        return relativeInfo;
    }

    public void setRelativeInfo(List<RelativeInfo> relativeInfo) {
        this.relativeInfo = relativeInfo;
    }

    /**
     * Omits headWearNew, teamPkKnife, onlyShowEmoij, isPassiveOnSeat, onlyUpdateVoteNum and
     * relativeInfo.
     */
    @Override
    public String toString() {
        return "ChatRoomSeatInfo{" +
                "avatar='" + avatar + '\'' +
                ", closeSpeak=" + closeSpeak +
                ", grade=" + grade +
                ", headWear='" + headWear + '\'' +
                ", music=" + music +
                ", seatId=" + seatId +
                ", startVoteFlag=" + startVoteFlag +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", voteNum=" + voteNum +
                ", seatBlocked=" + seatBlocked +
                ", closeSendMessage=" + closeSendMessage +
                ", magicChangeEffectUrl='" + magicChangeEffectUrl + '\'' +
                ", magicChangeUid=" + magicChangeUid +
                ", hallucinationChangeUid=" + hallucinationChangeUid +
                ", seatEffectUrl='" + seatEffectUrl + '\'' +
                ", isBoosSeat=" + isBoosSeat +
                ", gameState=" + gameState +
                ", upStyle=" + upStyle +
                ", emoijPath='" + emoijPath + '\'' +
                ", mChatRoomMsgBean=" + mChatRoomMsgBean +
                '}';
    }

    /**
     * Static nested and Serializable, so it can be created without a ChatRoomSeatInfo instance;
     * its fields are public and also have accessors, and both routes read the same values.
     */
    public static class RelativeInfo implements Serializable{
         public String linkIcon;
         public String relationName;
         public int relationType;
         /**
          * An int here, while ChatRoomSeatInfo's own uid is a String.
          */
         public int uid;

          public String getLinkIcon() {
              return linkIcon;
          }

          public void setLinkIcon(String linkIcon) {
              this.linkIcon = linkIcon;
          }

          public String getRelationName() {
              return relationName;
          }

          public void setRelationName(String relationName) {
              this.relationName = relationName;
          }

          public int getRelationType() {
              return relationType;
          }

          public void setRelationType(int relationType) {
              this.relationType = relationType;
          }

          public int getUid() {
              return uid;
          }

          public void setUid(int uid) {
              this.uid = uid;
          }
    }
}
