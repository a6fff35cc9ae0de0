package callbacks;

/**
 * The answer to a common-service request.
 */
public interface CommonCallback {
    void onSuccess(String result);

    void onError(String message);
}
