package com.eltalin.network.response;

/**
 * The server's reply envelope: status 200 means success, content is the message, data the payload.
 */
public class HttpResponse<T> {

    public int status;

    public String content;

    public T data;
}
