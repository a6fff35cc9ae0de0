package com.eltalin.base.network.entity.chatroom;

/**
 * One entry of the room's "more" sheet: a tag the click handler switches on, a text and an icon.
 */
public class MoreData {

    private String tag;
    private int mStringId;
    private int mDrawableId;

    public MoreData(String tag, int stringId, int drawableId) {
        this.tag = tag;
        this.mStringId = stringId;
        this.mDrawableId = drawableId;
    }

    public String getTag() {
        return tag;
    }

    public int getmStringId() {
        return mStringId;
    }

    public int getmDrawableId() {
        return mDrawableId;
    }
}
