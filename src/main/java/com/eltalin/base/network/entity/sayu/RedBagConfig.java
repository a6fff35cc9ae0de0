/*
 * An Android Parcelable holding five strings for a reward dialog, so it can be passed in an Intent
 * or a Bundle. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * invoked by CREATOR when unparcelling, reads them back in that same order. The two sequences must
 * stay aligned. The public no-argument constructor leaves every field null, for callers that fill
 * it with setters.
 */
package com.eltalin.base.network.entity.sayu;

import android.os.Parcel;
import android.os.Parcelable;

/** Texts and image of the red-bag reward shown once the sayu review passes. */
public class RedBagConfig implements Parcelable {
    private String beforeReceiveTitle;
    /**
     * The amount and its unit are kept as separate strings, and nothing here does arithmetic on
     * them.
     */
    private String beforeReceiveMoneyNum;
    private String beforeReceiveMoneyUnit;
    private String beforeReceiveText;
    private String beforeReceiveImg;

    public RedBagConfig() {
    }

    /**
     * Reads in the order title, money number, money unit, text, image. Adding or reordering a
     * field here without the same change in writeToParcel shifts every later value into the wrong
     * field.
     */
    protected RedBagConfig(Parcel in) {
        beforeReceiveTitle = in.readString();
        beforeReceiveMoneyNum = in.readString();
        beforeReceiveMoneyUnit = in.readString();
        beforeReceiveText = in.readString();
        beforeReceiveImg = in.readString();
    }

    public static final Creator<RedBagConfig> CREATOR = new Creator<RedBagConfig>() {
        @Override
        public RedBagConfig createFromParcel(Parcel in) {
            return new RedBagConfig(in);
        }

        @Override
        public RedBagConfig[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new RedBagConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields survive the round trip as null.
        dest.writeString(beforeReceiveTitle);
        dest.writeString(beforeReceiveMoneyNum);
        dest.writeString(beforeReceiveMoneyUnit);
        dest.writeString(beforeReceiveText);
        dest.writeString(beforeReceiveImg);
    }

    public String getBeforeReceiveTitle() {
        return beforeReceiveTitle;
    }

    public void setBeforeReceiveTitle(String beforeReceiveTitle) {
        this.beforeReceiveTitle = beforeReceiveTitle;
    }

    public String getBeforeReceiveMoneyNum() {
        return beforeReceiveMoneyNum;
    }

    public void setBeforeReceiveMoneyNum(String beforeReceiveMoneyNum) {
        this.beforeReceiveMoneyNum = beforeReceiveMoneyNum;
    }

    public String getBeforeReceiveMoneyUnit() {
        return beforeReceiveMoneyUnit;
    }

    public void setBeforeReceiveMoneyUnit(String beforeReceiveMoneyUnit) {
        this.beforeReceiveMoneyUnit = beforeReceiveMoneyUnit;
    }

    public String getBeforeReceiveText() {
        return beforeReceiveText;
    }

    public void setBeforeReceiveText(String beforeReceiveText) {
        this.beforeReceiveText = beforeReceiveText;
    }

    public String getBeforeReceiveImg() {
        return beforeReceiveImg;
    }

    public void setBeforeReceiveImg(String beforeReceiveImg) {
        this.beforeReceiveImg = beforeReceiveImg;
    }
}
