package com.eltalin.base.rxbus.chatroom;

/** Posted when the local music list changed. */
public class MusicUpdateEvent {
}
