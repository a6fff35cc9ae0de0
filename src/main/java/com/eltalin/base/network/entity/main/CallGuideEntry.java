/*
 * Holds one int type behind a getter and setter; if never set, it reads 0.
 */
package com.eltalin.base.network.entity.main;

public class CallGuideEntry {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
