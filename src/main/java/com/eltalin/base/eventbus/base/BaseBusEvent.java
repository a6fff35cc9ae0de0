package com.eltalin.base.eventbus.base;

/**
 * Base type of the objects posted on the RxBus.
 */
public class BaseBusEvent {
}
