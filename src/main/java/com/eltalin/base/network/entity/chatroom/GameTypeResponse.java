/*
 * Holds a game icon and a select flag that callers can flip.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One game type to pick.
 */
public class GameTypeResponse {

    private String icon;
    /**
     * False by default; each instance tracks its own flag.
     */
    private boolean select;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
