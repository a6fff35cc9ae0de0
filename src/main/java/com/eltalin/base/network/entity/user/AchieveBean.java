/*
 * Three fields with plain accessors. The boolean field have uses the is-prefixed getter isHave, as
 * usual for a boolean property.
 */
package com.eltalin.base.network.entity.user;

/** One achievement; have tells whether the user earned it. */
public class AchieveBean {
    private String title;
    private String icon;
    /**
     * A primitive boolean, so an unset value reads false, which means not earned.
     */
    private boolean have;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }
}
