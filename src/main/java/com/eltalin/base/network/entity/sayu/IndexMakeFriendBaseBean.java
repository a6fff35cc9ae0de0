/*
 * A titled section holding a list of IndexMakeFriendBean entries, with getters and setters only.
 */
package com.eltalin.base.network.entity.sayu;

import java.util.List;

public class IndexMakeFriendBaseBean {
    private String title;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<IndexMakeFriendBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<IndexMakeFriendBean> getList() {
        return list;
    }

    public void setList(List<IndexMakeFriendBean> list) {
        this.list = list;
    }
}
