/*
 * Bean for a voice card: the review status, the audio URL, its length in seconds and a play flag,
 * each with a getter and a setter.
 */
package com.eltalin.base.network.entity;

import java.io.Serializable;

/** A voice card: status "1" approved, "0" under review, "-1" rejected. */
public class VoiceEntity implements Serializable {
    /**
     * The status is a String, so compare it with equals("1") rather than == when testing for
     * approval.
     */
    private String status;
    private String voiceURL;
    /**
     * Whole seconds as an int, which reads 0 when never set.
     */
    private int voiceSeconds;
    private boolean play;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVoiceURL() {
        return voiceURL;
    }

    public void setVoiceURL(String voiceURL) {
        this.voiceURL = voiceURL;
    }

    public int getVoiceSeconds() {
        return voiceSeconds;
    }

    public void setVoiceSeconds(int voiceSeconds) {
        this.voiceSeconds = voiceSeconds;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
