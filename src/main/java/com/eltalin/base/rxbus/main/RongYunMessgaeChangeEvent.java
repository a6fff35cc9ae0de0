package com.eltalin.base.rxbus.main;

/** Posted when conversations or their user info changed. */
public class RongYunMessgaeChangeEvent {
}
