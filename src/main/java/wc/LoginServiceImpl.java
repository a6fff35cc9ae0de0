package wc;

import w7.ILoginService;

/**
 * The ILoginService the app registers at start.
 */
public class LoginServiceImpl implements ILoginService {
    private static final LoginServiceImpl INSTANCE = new LoginServiceImpl();

    public static LoginServiceImpl getInstance() {
        return INSTANCE;
    }
}
