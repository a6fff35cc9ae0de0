/*
 * Wraps a single list of SkillApplyingItem records behind a getter and a setter.
 */
package com.eltalin.base.network.entity.mine.skill;

import java.util.List;

public class SkillApplyingEntity {
    private List<SkillApplyingItem> list;

    public List<SkillApplyingItem> getList() {
        return list;
    }

    public void setList(List<SkillApplyingItem> list) {
        this.list = list;
    }
}
