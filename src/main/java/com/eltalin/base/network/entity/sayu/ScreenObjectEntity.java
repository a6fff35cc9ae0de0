/*
 * Top-level filter payload holding the list of ScreenEntity groups, each of which holds its own
 * items.
 */
package com.eltalin.base.network.entity.sayu;

import java.util.List;

public class ScreenObjectEntity {
    private List<ScreenEntity> filterTypes;

    public List<ScreenEntity> getFilterTypes() {
        return filterTypes;
    }

    public void setFilterTypes(List<ScreenEntity> filterTypes) {
        this.filterTypes = filterTypes;
    }
}
