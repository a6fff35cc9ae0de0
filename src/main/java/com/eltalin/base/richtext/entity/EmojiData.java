package com.eltalin.base.richtext.entity;

public class EmojiData {
}
