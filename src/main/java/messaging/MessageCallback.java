package messaging;

/**
 * The outcome of one message-service request.
 */
public interface MessageCallback {
    void onSuccess();

    void onError(int code, String msg);
}
