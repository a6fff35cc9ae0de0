package com.eltalin.base.rxbus.main;

/** Posted after the real-name check changed. */
public class RealNameAuthEvent {
}
