package of;

import w7.IMediaService;

/**
 * The IMediaService the app registers at start.
 */
public class MediaServiceImpl implements IMediaService {
    private static final MediaServiceImpl INSTANCE = new MediaServiceImpl();

    public static MediaServiceImpl getInstance() {
        return INSTANCE;
    }
}
