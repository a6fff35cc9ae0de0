package wc;

import w7.IPushService;

/**
 * The IPushService the app registers at start.
 */
public class PushServiceImpl implements IPushService {
    private static final PushServiceImpl INSTANCE = new PushServiceImpl();

    public static PushServiceImpl getInstance() {
        return INSTANCE;
    }
}
