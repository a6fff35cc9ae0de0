/*
 * Wraps a list of AchieveBean entries. The list is null until set, and the setter stores the
 * reference it is given.
 */
package com.eltalin.base.network.entity.user;

import java.util.List;

public class AchieveBaseBean {
    private List<AchieveBean> list;

    public List<AchieveBean> getList() {
        return list;
    }

    public void setList(List<AchieveBean> list) {
        this.list = list;
    }
}
