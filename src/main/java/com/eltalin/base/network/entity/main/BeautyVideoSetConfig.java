package com.eltalin.base.network.entity.main;

/** The server's beauty settings, handed as given to BeautyConfigManager. */
public class BeautyVideoSetConfig {
    private String setConfig;

    public String getSetConfig() {
        return setConfig;
    }

    public void setSetConfig(String setConfig) {
        this.setConfig = setConfig;
    }
}
