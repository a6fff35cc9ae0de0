/*
 * One selectable filter option: an id, an express string and a select flag. The flag starts false
 * until setSelect is called.
 */
package com.eltalin.base.network.entity.sayu;

public class ScreenItemEntity {
    private String id;
    private String express;
    /**
     * Mutable selection state, so the same item object reflects each toggle made through
     * setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
