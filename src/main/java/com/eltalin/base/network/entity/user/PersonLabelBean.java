/*
 * Wraps one label string, which stays null until setLabel stores it.
 */
package com.eltalin.base.network.entity.user;

public class PersonLabelBean {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
