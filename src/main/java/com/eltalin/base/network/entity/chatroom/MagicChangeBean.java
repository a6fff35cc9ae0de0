/*
 * Holds a material id, an icon name and a selected flag that callers can flip; MagicChangeList
 * keeps these items in a list.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One avatar-change material.
 */
public class MagicChangeBean {

    private int materialId;
    private String iconName;
    /**
     * False by default; nothing here ensures that only one item is selected.
     */
    private boolean selected;

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
