/*
 * Holds a prop name and a cover image string behind plain accessors; both stay null until set.
 */
package com.eltalin.base.network.entity.main;

public class CarEntry {
    private String propName;
    private String coverImage;

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }
}
