/*
 * Opens the moments screens through ARouter routes. Ids go through String.valueOf, so a null id
 * arrives at the screen as the text "null".
 */
package navigator;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The moments screens.
 */
public class DynamicNavigator {

    /** A moment; showKeyboard opens the comment input, toComments scrolls to the comments. */
    public static void open(Object dynamicId, boolean showKeyboard, boolean toComments) {
        // Both flags are sent as given, so the detail screen can open the keyboard and jump to the
        // comments at the same time.
        ARouter.getInstance().build("/dinamic/DynamicDetailActivity")
                .withString("dynamicId", String.valueOf(dynamicId))
                .withBoolean("showKeyboard", showKeyboard).withBoolean("toComments", toComments)
                .navigation();
    }

    /**
     * The topic id is passed as a string extra, like the moment id.
     */
    public static void toTopicDetail(Object topicId) {
        ARouter.getInstance().build("/dinamic/TopicDetailActivity").withString("topicId", String.valueOf(topicId)).navigation();
    }

    public static void toAllTopics() {
        ARouter.getInstance().build("/dinamic/TopicListActivity").navigation();
    }

    public static void toPublishDynamic() {
        ARouter.getInstance().build("/dinamic/PublishDynamicActivity").navigation();
    }
}
