/*
 * Keeps two switch states as strings rather than booleans, so callers compare them against the
 * text values the class comment gives.
 */
package com.eltalin.base.network.entity.sysconfig;

/**
 * 通用设置: each switch is "0" on, "1" off.
 */
public class GeneralSetEntity {

    /**
     * Null until set, and a null value matches neither the on value nor the off value.
     */
    private String loveBellSwitch;

    private String autoGreetSwitch;

    public String getLoveBellSwitch() {
        return loveBellSwitch;
    }

    public void setLoveBellSwitch(String loveBellSwitch) {
        this.loveBellSwitch = loveBellSwitch;
    }

    public String getAutoGreetSwitch() {
        return autoGreetSwitch;
    }

    public void setAutoGreetSwitch(String autoGreetSwitch) {
        this.autoGreetSwitch = autoGreetSwitch;
    }
}
