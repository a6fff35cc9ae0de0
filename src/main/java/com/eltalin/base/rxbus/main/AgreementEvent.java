package com.eltalin.base.rxbus.main;

/** Shares the agreement check box state between the login screens. */
public class AgreementEvent {
    private final boolean mAgreement;

    public AgreementEvent(boolean agreement) {
        mAgreement = agreement;
    }

    public boolean isAgreement() {
        return mAgreement;
    }
}
