/*
 * Tile data for a multi-type list adapter. getItemType satisfies MultiItemEntity, so the adapter
 * picks each tile's layout from itemType.
 */
package com.eltalin.base.network.entity.room;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Feedback voucher tile: type 1 adds an image, type 2 shows one.
 */
public class FeedBack implements MultiItemEntity {

    private int itemType;
    private String imageUrl;

    /**
     * Implements the interface method, and an unset value returns 0, which matches neither tile
     * type.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
