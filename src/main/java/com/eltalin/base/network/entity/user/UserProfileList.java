/*
 * Wraps a list of ListDTO entries. Each entry holds a uid, a nickname and an icon string through
 * plain accessors.
 */
package com.eltalin.base.network.entity.user;

import java.util.List;

public class UserProfileList {
    /**
     * Held by reference and null until set.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without a UserProfileList instance.
     */
    public static class ListDTO {
        /**
         * The uid is a String here, as it is in SearchUser.
         */
        private String uid;
        private String nickName;
        private String icon;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
