package com.eltalin.base.rxbus.dynamic;

/** Sets who may see a post. */
public class SetVisibleTypeEvent {
    public String dynamicId;
    public int visibleType;
}
