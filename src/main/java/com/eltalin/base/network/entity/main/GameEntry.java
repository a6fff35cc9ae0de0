/*
 * Holds a name, an icon string and an int num behind plain getters and setters, with num
 * defaulting to 0 and no range check.
 */
package com.eltalin.base.network.entity.main;

public class GameEntry {
    private String name;
    private String icon;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
