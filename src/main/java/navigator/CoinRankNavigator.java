/*
 * Opens the ranking screen with isUBi false, the same route RankRouter.openRank(false) takes.
 */
package navigator;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The coin ranking.
 */
public class CoinRankNavigator {

    public static void openRank() {
        ARouter.getInstance().build("/sayu/NewRankActivity").withBoolean("isUBi", false).navigation();
    }
}
