package com.eltalin.message;

import android.app.Application;
import android.text.TextUtils;

import com.eltalin.base.AppSession;

import io.rong.imlib.RongIMClient;

/**
 * The app's link to the IM: set up once in the main process, connected as the logged-in user.
 */
public class ConversationStore {
    private static final ConversationStore INSTANCE = new ConversationStore();

    private Application mApplication;

    public static ConversationStore getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    /** Connects the logged-in user; with nobody logged in there is nothing to connect. */
    public void connectIm() {
        String uid = AppSession.getUid();
        if (mApplication == null || !AppSession.isLoggedIn() || TextUtils.isEmpty(uid)) {
            return;
        }
        RongIMClient.getInstance().connect(uid, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
