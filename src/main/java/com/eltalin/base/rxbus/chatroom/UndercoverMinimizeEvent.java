package com.eltalin.base.rxbus.chatroom;

import android.app.Dialog;

/** Posted when the undercover game dialog is minimized. */
public class UndercoverMinimizeEvent {
    private final Dialog mDialog;

    public UndercoverMinimizeEvent(Dialog dialog) {
        mDialog = dialog;
    }
}
