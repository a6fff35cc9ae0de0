/*
 * A plain bean of five fields, each with a getter and a setter: the recharge link, a type id, a
 * title icon, a number and the list of GoodsList rows. It is passed as a Serializable argument, so
 * GoodsList must stay Serializable and the List put in must be serializable too, or writing the
 * bean out fails.
 */
package com.eltalin.base.network.entity;

import java.io.Serializable;
import java.util.List;

/** Discounted recharge offer handed to DiscountedRechargeDialog as a Serializable argument. */
public class FirstRechargeMessageBean implements Serializable {
    private String rechargeUrl;
    private String typeId;
    private String titleIcon;
    private int num;
    /**
     * Null until it is set. getList returns this same list rather than a copy, so a caller's
     * changes show up in the bean.
     */
    private List<GoodsList> list;

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<GoodsList> getList() {
        return list;
    }

    public void setList(List<GoodsList> list) {
        this.list = list;
    }
}
