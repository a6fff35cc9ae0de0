package com.eltalin.base.rxbus.main;

/** Posted when the bottom-tab icons changed. */
public class MainTabChangeEvent {
}
