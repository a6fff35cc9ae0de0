package callback;

/**
 * Result of claiming a task reward: the reward data, or the server's code and message.
 */
public interface RewardCallback {

    void onSuccess(Object reward);

    void onError(int code, String msg);
}
