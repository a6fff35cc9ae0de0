/*
 * Plain data holder for a member-count reply: the outer class has no fields of its own, and each
 * nested UserListDTO row carries an avatar string and an integer count, read and written through
 * its getters and setters.
 */
package com.eltalin.base.rxbus.chatroom;

/** Reply of getChatRoomPeopleNum; UserListDTO is one member row of it. */
public class ChatRoomMemberOnlineNumber {

    public static class UserListDTO {
        private String avatar;
        private int counts;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }
    }
}
