/*
 * Empty class: no fields to configure and no methods to call.
 */
package com.eltalin.base.network.entity.chatroom;

public class FamilySquareTabConfig {
}
