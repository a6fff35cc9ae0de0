package com.eltalin.base.rxbus.im;

/** Asks the application to connect the IM again. */
public class RongYunLoginEvent {
}
