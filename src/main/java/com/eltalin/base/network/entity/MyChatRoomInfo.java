/*
 * Bean for the user's rooms: a certified flag plus two MyRoomBean entries, the personal room and
 * the studio, each holding only a roomId.
 */
package com.eltalin.base.network.entity;

/** The user's own rooms: the personal room and the studio, each empty when the user has none. */
public class MyChatRoomInfo {
    private boolean ifCertified;
    private MyRoomBean myRoom;
    private MyRoomBean studio;

    public boolean isIfCertified() {
        return ifCertified;
    }

    public void setIfCertified(boolean ifCertified) {
        this.ifCertified = ifCertified;
    }

    public MyRoomBean getMyRoom() {
        return myRoom;
    }

    public void setMyRoom(MyRoomBean myRoom) {
        this.myRoom = myRoom;
    }

    public MyRoomBean getStudio() {
        return studio;
    }

    public void setStudio(MyRoomBean studio) {
        this.studio = studio;
    }

    /**
     * Declared static, so a MyRoomBean can be created without an outer MyChatRoomInfo instance.
     */
    public static class MyRoomBean {
        private String roomId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
