package com.eltalin.base.model.message;

public class ConversationInfo {
}
