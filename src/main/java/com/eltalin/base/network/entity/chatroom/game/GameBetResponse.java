/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.eltalin.base.network.entity.chatroom.game;

public class GameBetResponse {
}
