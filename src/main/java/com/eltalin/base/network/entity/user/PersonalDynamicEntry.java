package com.eltalin.base.network.entity.user;

/** One strip entry of a profile's posts; type -1 is the own profile's publish placeholder. */
public class PersonalDynamicEntry {
    private int type;

    public PersonalDynamicEntry() {
    }

    public PersonalDynamicEntry(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
