/*
 * Saves a login, gets the message service through ARouter and initialises it. It then sends a text
 * to another user, syncs the conversations and checks the list's first row. The steps run in that
 * order, so the send happens after the login is stored, and the sync comes after the send.
 */
package com.eltalin.message.serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.message.IMessageService;
import com.eltalin.base.network.entity.login.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import messaging.MessageCallback;

/** The message service as the login screen and the greeting dialog use it. */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceImplTest {

    @Test
    public void textSentToAnotherUserShowsInTheConversationList() {
        UserLoginInfo login = new UserLoginInfo();
        login.setToken("t-msg");
        login.setUid("msg-1001");
        AppSession.saveLoginInfo(login);
        IMessageService service = ARouter.getInstance().navigation(IMessageService.class);
        service.initMessage();

        // A one-element array lets the anonymous callback set a flag, because locals it captures
        // must be effectively final.
        boolean[] sent = new boolean[1];
        service.queryRecentMessages("msg-2002", "你好呀", new MessageCallback() {
            @Override
            public void onSuccess() {
                sent[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        service.syncConversations(false, null);

        // Nothing waits between the send and this check, so onSuccess is expected to have run
        // before the service calls returned.
        assertTrue(sent[0]);
        // The first row is expected to be the new conversation: its target is the recipient, and
        // its sender is the uid saved at login.
        Conversation conversation = service.getConversationInfo().getConversations().get(0);
        assertEquals("msg-2002", conversation.getTargetId());
        assertEquals("msg-1001", conversation.getSenderUserId());
        assertEquals("你好呀", ((TextMessage) conversation.getLatestMessage()).getContent());
    }
}
