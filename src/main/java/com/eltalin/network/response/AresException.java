package com.eltalin.network.response;

/**
 * Thrown for a reply whose status is not 200; carries the server's status and message.
 */
public class AresException extends RuntimeException {

    private final int mCode;

    public AresException(HttpResponse response) {
        super(response.content);
        mCode = response.status;
    }

    public int getCode() {
        return mCode;
    }
}
