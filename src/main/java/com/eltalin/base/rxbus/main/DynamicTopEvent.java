package com.eltalin.base.rxbus.main;

/** Asks the moments list to scroll to the top and refresh. */
public class DynamicTopEvent {
}
