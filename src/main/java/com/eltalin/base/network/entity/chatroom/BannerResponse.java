/*
 * Wraps the banner list. bannerLists stays null until it is set, so callers should check it before
 * iterating.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.List;

/**
 * Banner list reply.
 */
public class BannerResponse {

    private List<BannerData> bannerLists;

    public List<BannerData> getBannerLists() {
        return bannerLists;
    }

    public void setBannerLists(List<BannerData> bannerLists) {
        this.bannerLists = bannerLists;
    }
}
