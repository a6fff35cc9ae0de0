package com.eltalin.base.rxbus.dynamic;

/** Asks the moments list to refresh. */
public class DynamicRefresh {
}
