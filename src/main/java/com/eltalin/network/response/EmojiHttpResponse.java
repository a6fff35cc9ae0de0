package com.eltalin.network.response;

/**
 * Envelope of the emoji search/album replies: the status sits in meta, the payload in data.
 */
public class EmojiHttpResponse<T> {

    public Meta meta;

    public T data;

    public static class Meta {

        public int status;

        public String msg;
    }
}
