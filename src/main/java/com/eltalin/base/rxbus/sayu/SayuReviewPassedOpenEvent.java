package com.eltalin.base.rxbus.sayu;

import com.eltalin.base.network.entity.sayu.RedBagConfig;

/** Posted when the user opens the review reward. */
public class SayuReviewPassedOpenEvent {
    private final RedBagConfig mRedBagConfig;

    public SayuReviewPassedOpenEvent(RedBagConfig redBagConfig) {
        mRedBagConfig = redBagConfig;
    }
}
