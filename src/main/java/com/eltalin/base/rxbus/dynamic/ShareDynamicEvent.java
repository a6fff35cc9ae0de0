package com.eltalin.base.rxbus.dynamic;

/** An action picked in a post's menu: 600/601 follow/unfollow uid, 602/603 top, 605 delete, 607 reload. */
public class ShareDynamicEvent {
    public int type;
    public String dynamicId;
    public boolean isTop;
    public String uid;
}
