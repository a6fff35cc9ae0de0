package com.eltalin.network.response;

/**
 * Thrown for an emoji reply whose meta status is not 200.
 */
public class EmojiAresException extends RuntimeException {

    private final int mCode;

    public EmojiAresException(EmojiHttpResponse response) {
        super(response.meta.msg);
        mCode = response.meta.status;
    }

    public int getCode() {
        return mCode;
    }
}
