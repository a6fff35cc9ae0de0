package com.eltalin.base.rxbus.sayu;

/** Switches the video list between grid and list. */
public class SwitchListTypeEvent {
}
