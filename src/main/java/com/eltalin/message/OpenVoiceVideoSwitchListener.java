/*
 * Dialog listener whose confirm posts an OpenVoiceVideoSwitchEvent built with 3 on the default
 * RxBus; cancel does nothing.
 */
package com.eltalin.message;

import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.rxbus.user.OpenVoiceVideoSwitchEvent;

import app.dialog2.AgreementDialogContract;

public class OpenVoiceVideoSwitchListener implements AgreementDialogContract.DialogListener {
    @Override
    public void selectSubmit() {
        RxBus.getDefault().post(new OpenVoiceVideoSwitchEvent(3));
    }

    @Override
    public void selectCancel() {
    }
}
