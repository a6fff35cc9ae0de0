package router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The ranking screen.
 */
public class RankRouter {

    /** isUBi picks the U-coin boards. */
    public static void openRank(boolean isUBi) {
        ARouter.getInstance().build("/sayu/NewRankActivity").withBoolean("isUBi", isUBi).navigation();
    }
}
