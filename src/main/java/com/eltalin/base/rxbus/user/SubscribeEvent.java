/*
 * Immutable carrier for three values set once in the constructor, a status string, an openId
 * string and an integer scene, each returned unchanged by its getter.
 */
package com.eltalin.base.rxbus.user;

/** The answer of a WeChat subscribe-message request. */
public class SubscribeEvent {
    private final String mStatus;
    private final String mOpenId;
    private final int mScene;

    public SubscribeEvent(String status, String openId, int scene) {
        mStatus = status;
        mOpenId = openId;
        mScene = scene;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public int getScene() {
        return mScene;
    }
}
