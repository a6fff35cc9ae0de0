/*
 * Holds two separate lists of the same nested entry type. Each entry carries an integer id and an
 * Android address string.
 */
package com.eltalin.base.network.entity.mine;

import java.util.List;

/** The two groups of menu entries on the mine screen. */
public class PersonalCenterMenu {
    /**
     * Either list stays null until its setter runs, so readers must check before iterating.
     */
    private List<PersonalCenter> listOne;
    private List<PersonalCenter> listTwo;

    public List<PersonalCenter> getListOne() {
        return listOne;
    }

    public void setListOne(List<PersonalCenter> listOne) {
        this.listOne = listOne;
    }

    public List<PersonalCenter> getListTwo() {
        return listTwo;
    }

    public void setListTwo(List<PersonalCenter> listTwo) {
        this.listTwo = listTwo;
    }

    /**
     * Static nested class, so entries can be built without an outer PersonalCenterMenu instance.
     */
    public static class PersonalCenter {
        private int id;
        /**
         * Stored as a plain string; nothing here parses or checks it.
         */
        private String androidUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }
    }
}
