package callback;

/**
 * Result of a module call that hands on the reply's data (success) or the server's code and message.
 */
public interface ResponseCallback {

    void onSuccess(Object data);

    void onError(int code, String msg);
}
