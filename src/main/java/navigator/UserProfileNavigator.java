package navigator;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import app.AppGlobals;
import f8.RoomUtils;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import util.ActivityStack;

/**
 * A user's profile and the private chat with them.
 */
public class UserProfileNavigator {

    public static void open(Object userId, String nickName) {
        RoomUtils.openUserProfile(userId);
    }

    /** The private chat, titled with the nickname. */
    public static void openChat(Object userId, String nickName) {
        openChat(userId, nickName, 0);
    }

    /** source tells where the chat was started (1: a room). */
    public static void openChat(Object userId, String nickName, int source) {
        Bundle bundle = new Bundle();
        bundle.putString("title", nickName);
        bundle.putInt("source", source);
        Context context = ActivityStack.getInstance().getTopActivity();
        RongIM.getInstance().startConversation(context != null ? context : AppGlobals.context,
                Conversation.ConversationType.PRIVATE, String.valueOf(userId), bundle);
    }

    /** Sharing a room to a recent chat partner. */
    public static void shareToRecentContacts(Object shareOption) {
        ARouter.getInstance().build("/message/ShareContactsActivity")
                .withString("shareOption", JSON.toJSONString(shareOption)).navigation();
    }
}
