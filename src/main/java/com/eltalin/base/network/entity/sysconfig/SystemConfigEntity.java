/*
 * Groups the configuration as strings plus two nested objects, StartPageAdv and
 * BackConfigParameters, each reached through its getter. A missing part leaves that getter
 * returning null, so callers check it before reading the nested fields. Both nested classes are
 * static, so they can be built without an outer instance.
 */
package com.eltalin.base.network.entity.sysconfig;

/**
 * 系统配置, fetched at the start.
 */
public class SystemConfigEntity {

    /**
     * Kept as text, so any version comparison is left to callers.
     */
    private String privacyVersion;

    private String userxieyi;

    /**
     * Null when no ad object was set; the empty-picture rule then applies to pic inside it.
     */
    private StartPageAdv startPageAdv;

    private String achievementUrl;

    private String prorUrl;

    /**
     * Reading giftExpireTime requires this object to be non-null first.
     */
    private BackConfigParameters backConfigParameters;

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public String getUserxieyi() {
        return userxieyi;
    }

    public void setUserxieyi(String userxieyi) {
        this.userxieyi = userxieyi;
    }

    public StartPageAdv getStartPageAdv() {
        return startPageAdv;
    }

    public void setStartPageAdv(StartPageAdv startPageAdv) {
        this.startPageAdv = startPageAdv;
    }

    public String getAchievementUrl() {
        return achievementUrl;
    }

    public void setAchievementUrl(String achievementUrl) {
        this.achievementUrl = achievementUrl;
    }

    public String getProrUrl() {
        return prorUrl;
    }

    public void setProrUrl(String prorUrl) {
        this.prorUrl = prorUrl;
    }

    public BackConfigParameters getBackConfigParameters() {
        return backConfigParameters;
    }

    public void setBackConfigParameters(BackConfigParameters backConfigParameters) {
        this.backConfigParameters = backConfigParameters;
    }

    /**
     * 启动页广告: an empty picture means no ad.
     */
    public static class StartPageAdv {

        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * 后台配置参数: giftExpireTime in minutes, 0 or less for no limit.
     */
    public static class BackConfigParameters {

        /**
         * Stored as given, and nothing here checks that it is a valid URL.
         */
        private String rechangeVipUrl;

        /**
         * A primitive long of minutes, so an unset value reads 0 and falls under no limit. For
         * example, 0 or -5 means no limit, while 30 means thirty minutes.
         */
        private long giftExpireTime;

        public String getRechangeVipUrl() {
            return rechangeVipUrl;
        }

        public void setRechangeVipUrl(String rechangeVipUrl) {
            this.rechangeVipUrl = rechangeVipUrl;
        }

        public long getGiftExpireTime() {
            return giftExpireTime;
        }

        public void setGiftExpireTime(long giftExpireTime) {
            this.giftExpireTime = giftExpireTime;
        }
    }
}
