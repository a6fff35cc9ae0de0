/*
 * Holds one category id and label, plus a select flag that callers can flip after loading.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * One room category tab.
 */
public class ChatRoomType {

    private int id;
    private String label;
    /**
     * Defaults to false; setting it on one instance does not clear it on others.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
