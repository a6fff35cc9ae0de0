/*
 * Two public string fields, read and written directly with no accessors.
 */
package com.eltalin.base.richtext.entity;

public class GiftBaseInfo {
    public String giftName;
    public String icon;
}
