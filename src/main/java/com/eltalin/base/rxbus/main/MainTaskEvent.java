package com.eltalin.base.rxbus.main;

/** Posted when a task of the user may have changed. */
public class MainTaskEvent {
}
