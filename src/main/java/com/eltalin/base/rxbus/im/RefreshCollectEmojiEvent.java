package com.eltalin.base.rxbus.im;

/** Posted after an emoji was added to the user's collection. */
public class RefreshCollectEmojiEvent {
}
