/*
 * Connects an agreement dialog to a permission callback: confirming calls confirmed() and
 * cancelling calls cancelled(), and either way the dialog is then dismissed.
 */
package com.eltalin.message;

import io.rong.imkit.utils.PermissionCheckUtil;

import app.dialog2.AgreementDialogContract;

public class PermissionDialogListener implements AgreementDialogContract.DialogListener {
    public final PermissionCheckUtil.IPermissionEventCallback callback;
    public final AgreementDialogContract dialog;
    public final ConversationStore store;

    public PermissionDialogListener(ConversationStore conversationStore, PermissionCheckUtil.IPermissionEventCallback iPermissionEventCallback, AgreementDialogContract agreementDialogContract) {
        this.store = conversationStore;
        this.callback = iPermissionEventCallback;
        this.dialog = agreementDialogContract;
    }

    @Override
    public void selectSubmit() {
        // The callback runs before dismiss, so it is called while the dialog is still showing.
        this.callback.confirmed();
        this.dialog.dismiss();
    }

    @Override
    public void selectCancel() {
        this.callback.cancelled();
        this.dialog.dismiss();
    }
}
