/*
 * Wraps a single list of MagicChangeBean items; the getter returns the stored reference, which is
 * null until set.
 */
package com.eltalin.base.network.entity.chatroom;

import java.util.List;

/**
 * One page of avatar-change materials.
 */
public class MagicChangeList {

    private List<MagicChangeBean> list;

    public List<MagicChangeBean> getList() {
        return list;
    }

    public void setList(List<MagicChangeBean> list) {
        this.list = list;
    }
}
