/*
 * Holds one shared set of API client timeouts: 15 s to connect and 20 s each to read and write.
 */
package netconfig;

/**
 * Timeouts of the API client, in milliseconds.
 */
public class TimeoutConfig {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final TimeoutConfig sInstance = new TimeoutConfig();

    private long mConnectTimeout = 15000;

    private long mReadTimeout = 20000;

    private long mWriteTimeout = 20000;

    public static TimeoutConfig getInstance() {
        return sInstance;
    }

    public long getConnectTimeout() {
        return mConnectTimeout;
    }

    public long getReadTimeout() {
        return mReadTimeout;
    }

    public long getWriteTimeout() {
        return mWriteTimeout;
    }
}
