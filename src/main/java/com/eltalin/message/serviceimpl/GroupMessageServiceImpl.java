/*
 * Exposes group-conversation actions through the router: one method switches a group's
 * notification status via RongIMClient and relays the result to an optional callback, and the
 * other opens a group conversation screen via RongIM. The two methods share no state, and init
 * does nothing.
 */
package com.eltalin.message.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.IService.message.IGroupMessageService;
import com.eltalin.message.activity.GConversationActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import messaging.MessageCallback;

@Route(path = "/message/groupMessageService")
public class GroupMessageServiceImpl implements IGroupMessageService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void setGroupMute(final String targetId, final boolean notify, final MessageCallback callback) {
        // true maps to NOTIFY and false to DO_NOT_DISTURB; the status the library returns on
        // success is not passed on.
        Conversation.ConversationNotificationStatus notifyStatus = notify ? Conversation.ConversationNotificationStatus.NOTIFY :
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, notifyStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }

    @Override
    public void openGroupChat(Activity context, String targetId, String title, String familyId) {
        // GConversationActivity is registered as the conversation activity on each call, before
        // startConversation, so RouteUtils opens that class with the bundle carrying title and
        // familyId.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, GConversationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("familyId", familyId);
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, targetId, bundle);

    }
}
