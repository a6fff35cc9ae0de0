/*
 * Carries a single integer voice status, and an unset value reads as 0.
 */
package com.eltalin.base.network.entity.sayu;

public class SayuOnlineStatus {
    private int voiceStatus;

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }
}
