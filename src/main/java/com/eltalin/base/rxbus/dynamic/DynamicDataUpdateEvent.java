package com.eltalin.base.rxbus.dynamic;

/** The new like, follow, top, visibility and comment state of one post. */
public class DynamicDataUpdateEvent {
    public String dynamicId;
    public boolean isLike;
    public int zanNum;
    public int visibleType;
    public boolean follow;
    public boolean isTop;
    public int commentCount;
}
