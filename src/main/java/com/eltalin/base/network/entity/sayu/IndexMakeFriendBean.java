/*
 * Carries an image plus the data for one of two actions, so for a given type only routerName or
 * only gameType matters.
 */
package com.eltalin.base.network.entity.sayu;

/** A make-friends entry: type 1 opens routerName, type 2 sets room mode gameType. */
public class IndexMakeFriendBean {
    private String img;
    private int type;
    private String routerName;
    /**
     * An unset gameType reads 0 and an unset routerName reads null, whichever type is set.
     */
    private int gameType;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRouterName() {
        return routerName;
    }

    public void setRouterName(String routerName) {
        this.routerName = routerName;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}
