/*
 * Carries paging values and a type filter as three ints.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * Room list page request.
 */
public class GetChatRoomListRequest {

    /**
     * Defaults to 0; whether paging starts at 0 or 1 is not fixed here.
     */
    private int page;
    /**
     * No bound is applied, so 0 or negative sizes are stored as given.
     */
    private int size;
    private int type;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
