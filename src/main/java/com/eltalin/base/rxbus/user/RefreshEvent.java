package com.eltalin.base.rxbus.user;

/** Asks the find list to reload. */
public class RefreshEvent {
}
