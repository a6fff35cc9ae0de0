/*
 * Three booleans and a nested ShortVideo hold the home configuration, and ShortVideo carries an
 * image string plus an Android holder whose only value is routerName. The chain shortVideo, then
 * android, then routerName can be null at each step, so a reader must check each level.
 * showShortVideo and shortVideo are independent: the flag may be true while the object is null.
 */
package com.eltalin.base.network.entity.main;

/** Which entries the home screen shows. */
public class IndexConfigBean {
    private boolean loveBell;
    private boolean showMatch;
    private boolean showShortVideo;
    private ShortVideo shortVideo;

    public boolean isLoveBell() {
        return loveBell;
    }

    public void setLoveBell(boolean loveBell) {
        this.loveBell = loveBell;
    }

    public boolean isShowMatch() {
        return showMatch;
    }

    public void setShowMatch(boolean showMatch) {
        this.showMatch = showMatch;
    }

    public boolean isShowShortVideo() {
        return showShortVideo;
    }

    public void setShowShortVideo(boolean showShortVideo) {
        this.showShortVideo = showShortVideo;
    }

    public ShortVideo getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(ShortVideo shortVideo) {
        this.shortVideo = shortVideo;
    }

    public static class ShortVideo {
        /**
         * Spelled shortVideoImag, so the accessors are getShortVideoImag and setShortVideoImag;
         * renaming the field changes the bean property name.
         */
        private String shortVideoImag;
        private Android android;

        public String getShortVideoImag() {
            return shortVideoImag;
        }

        public void setShortVideoImag(String shortVideoImag) {
            this.shortVideoImag = shortVideoImag;
        }

        public Android getAndroid() {
            return android;
        }

        public void setAndroid(Android android) {
            this.android = android;
        }
    }

    public static class Android {
        private String routerName;

        public String getRouterName() {
            return routerName;
        }

        public void setRouterName(String routerName) {
            this.routerName = routerName;
        }
    }
}
