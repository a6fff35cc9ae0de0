package com.eltalin.base.network.entity.message;

public class EmojiResponse {
}
