/*
 * Holds an icon, a name, a double price and a rate kept as a String, each behind a plain getter
 * and setter.
 */
package com.eltalin.base.network.entity.gift;

/**
 * One gift of the pool with its price and rate.
 */
public class GiftKtListBean {

    private String icon;
    private String name;
    /**
     * A double, so sums of prices can pick up binary rounding error.
     */
    private double price;
    /**
     * Kept as text, so any numeric use of the rate needs parsing first.
     */
    private String rate;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
