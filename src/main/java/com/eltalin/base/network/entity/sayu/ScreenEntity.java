package com.eltalin.base.network.entity.sayu;

import java.util.List;

/** A filter group; in type 2 groups express holds the gender an item applies to. */
public class ScreenEntity {
    private int type;
    private List<ScreenItemEntity> itemList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ScreenItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ScreenItemEntity> itemList) {
        this.itemList = itemList;
    }
}
