/*
 * Holds a single title string, read and written through a plain getter and setter.
 */
package com.eltalin.base.network.entity.message;

public class CompanyNoticeData {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
