package com.eltalin.base.rxbus.sayu;

import com.eltalin.base.network.entity.sayu.RedBagConfig;

/** Posted with the reward when the sayu review passed. */
public class SayuReviewPassedEvent {
    private final RedBagConfig mRedBagConfig;

    public SayuReviewPassedEvent(RedBagConfig redBagConfig) {
        mRedBagConfig = redBagConfig;
    }
}
