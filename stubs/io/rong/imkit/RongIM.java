// Stand-in for the RongCloud IM kit: the kit's entry point (user-info cache, group members, opening a conversation).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * There is no kit conversation screen here: this opens the activity the app registered with
     * RouteUtils for ConversationActivity, with the bundle's extras plus the target id and type
     * (RouteUtils.TARGET_ID, RouteUtils.CONVERSATION_TYPE); with none registered it starts nothing.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = RouteUtils.getActivity(RouteUtils.RongActivityType.ConversationActivity);
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(RouteUtils.TARGET_ID, targetId);
        intent.putExtra(RouteUtils.CONVERSATION_TYPE, conversationType.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Puts the profile into the kit's user-info cache. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    /** The mention picker that would ask it is not part of this stand-in, so it is not kept. */
    public void setGroupMembersProvider(RongMentionManager.IGroupMembersProvider provider) {
    }
}
