package mc;

import w7.IStatsService;

/**
 * The IStatsService the app registers at start.
 */
public class StatsServiceImpl implements IStatsService {
    private static final StatsServiceImpl INSTANCE = new StatsServiceImpl();

    public static StatsServiceImpl getInstance() {
        return INSTANCE;
    }
}
