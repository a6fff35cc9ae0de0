/*
 * Bean for a conversion notice: the refresh flag, the list of uids and the tip text.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.List;

/**
 * Conversion notice: users to tell and whether seats must be refetched.
 */
public class ChatRoomConversionData {

    /**
     * The field name already starts with "is", so the accessors come out as isIsRefreshSeatInfo
     * and setIsRefreshSeatInfo.
     */
    private boolean isRefreshSeatInfo;
    private List<String> uidArray;
    private String tipText;

    public boolean isIsRefreshSeatInfo() {
        return isRefreshSeatInfo;
    }

    public void setIsRefreshSeatInfo(boolean isRefreshSeatInfo) {
        this.isRefreshSeatInfo = isRefreshSeatInfo;
    }

    public List<String> getUidArray() {
        return uidArray;
    }

    public void setUidArray(List<String> uidArray) {
        this.uidArray = uidArray;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
