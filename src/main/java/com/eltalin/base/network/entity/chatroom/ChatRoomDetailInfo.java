/*
 * Bean of room details with a getter and a setter per field. isPrivilege is the only method with
 * logic; it searches the privilege list for a code. The class is Serializable, and every field is
 * a String, an int, a boolean or a List of String, so the List object placed in privilege must be
 * serializable too for the bean to be written out.
 */
package com.eltalin.base.network.entity.chatroom;

import java.io.Serializable;
import java.util.List;

/**
 * Room details from entering a room; handed to the room screen and its dialogs.
 */
public class ChatRoomDetailInfo implements Serializable {

    private String roomId;
    private String roomName;
    private int roomType;
    private String icon;
    private String share;
    private int userType;
    /**
     * The seat count as an int; it reads 0 when never set.
     */
    private int seatNum;
    private int playModeType;
    private int voteStatus;
    /**
     * The field is kept under the spelling systempMsg, and its getter and setter follow it.
     */
    private String systempMsg;
    private String announcement;
    private boolean hasMagicAuthority;
    private boolean hasHallucinationAuthority;
    /**
     * Null when never set; isPrivilege handles that case.
     */
    private List<String> privilege;
    private int ktvWaitTime;
    private int sportSongNum;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getPlayModeType() {
        return playModeType;
    }

    public void setPlayModeType(int playModeType) {
        this.playModeType = playModeType;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getSystempMsg() {
        return systempMsg;
    }

    public void setSystempMsg(String systempMsg) {
        this.systempMsg = systempMsg;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    /**
     * This boolean getter uses the get prefix, unlike the is-prefixed getter of
     * hasHallucinationAuthority, so callers must use this exact name.
     */
    public boolean getHasMagicAuthority() {
        return hasMagicAuthority;
    }

    public void setHasMagicAuthority(boolean hasMagicAuthority) {
        this.hasMagicAuthority = hasMagicAuthority;
    }

    public boolean isHasHallucinationAuthority() {
        return hasHallucinationAuthority;
    }

    public void setHasHallucinationAuthority(boolean hasHallucinationAuthority) {
        this.hasHallucinationAuthority = hasHallucinationAuthority;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public int getKtvWaitTime() {
        return ktvWaitTime;
    }

    public void setKtvWaitTime(int ktvWaitTime) {
        this.ktvWaitTime = ktvWaitTime;
    }

    public int getSportSongNum() {
        return sportSongNum;
    }

    public void setSportSongNum(int sportSongNum) {
        this.sportSongNum = sportSongNum;
    }

    /** True when the user's privilege list holds the given privilege code. */
    public boolean isPrivilege(String code) {
        // A null list counts as holding no privileges, so the method returns false instead of
        // throwing. For example, with privilege ["a","b"], code "b" gives true and code "c" gives
        // false.
        return privilege != null && privilege.contains(code);
    }
}
