/*
 * No members are defined here, so instances carry no state.
 */
package com.eltalin.base.network.entity.turntable;

public class TurnTableGameInfo {
}
