package com.eltalin.base.rxbus.sayu;

/** Asks the make-friends screen to pause the radar. */
public class RadarEvent {
}
