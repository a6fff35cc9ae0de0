/*
 * Data bean for one chat room entry: room identity, display text, counts, host details, red-bag
 * fields and two small nested label and grade beans. It implements MultiItemEntity, so a
 * multi-type list adapter can ask getItemType which layout to use. Getters and setters read and
 * write fields with no validation. The one exception is getRoomHeads, which creates an empty list
 * on first access.
 */
package com.eltalin.base.network.entity.chatroom;

import com.eltalin.base.network.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatRoomBasicInfo extends BaseBean implements MultiItemEntity {

    /**
     * Separate from roomHeads; this list has no lazy initialization, so getAvatars can return
     * null.
     */
    private List<String> avatars;
    private CompereInfo compereInfo;
    private GradeInfo gradeInfo;
    private String icon;
    private String label;
    private boolean needPwd;
    private int num;
    private int peopleNum;
    private String playMode;
    private String roomid;
    private int roomtype;
    private String tag;
    private String theHeat;
    private String title;
    private String nobleSpecialEffect;
    /**
     * Underscore field names carry into the accessors, giving isIs_room_first, isIs_recommend and
     * isIs_pk for the booleans.
     */
    private boolean is_room_first;
    private int room_index;
    private String entrance;
    private boolean is_recommend;
    private boolean is_pk;
    private LabelInfo labelInfo;

    /**
     * Defaults to 0, so every instance reports item type 0 to the adapter until setItemType
     * changes it; it is not printed by toString.
     */
    private int itemType = 0;
    /**
     * 房主信息
     */
    private String homeownerAvatar;
    private String homeownerName;
    private int homeownerGender;

    /**
     * 红包
     */
    private String redBagUrl;
    /**
     * Boxed Boolean, so it stays null when never set; getHaveRedBag returns that null, and
     * unboxing it into a boolean throws NullPointerException.
     */
    private Boolean haveRedBag;

    public boolean isIs_room_first() {
        return is_room_first;
    }

    public void setIs_room_first(boolean is_room_first) {
        this.is_room_first = is_room_first;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public boolean isIs_pk() {
        return is_pk;
    }

    public void setIs_pk(boolean is_pk) {
        this.is_pk = is_pk;
    }

    public LabelInfo getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(LabelInfo labelInfo) {
        this.labelInfo = labelInfo;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing ChatRoomBasicInfo,
     * so Java code elsewhere has to create one with outer.new LabelInfo().
     */
    public class LabelInfo extends BaseBean {
        private String label;
        private String icon;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public String toString() {
            return "LabelInfo{" +
                    "label='" + label + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }


    public List<String> getAvatars() {
        return avatars;
    }

    public CompereInfo getCompereInfo() {
        return compereInfo;
    }

    public GradeInfo getGradeInfo() {
        return gradeInfo;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLabel() {
        return label;
    }


    public String getNobleSpecialEffect() {
        return nobleSpecialEffect;
    }

    public int getNum() {
        return num;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getPlayMode() {
        return playMode;
    }

    public String getRoomid() {
        return roomid;
    }

    public int getRoomtype() {
        return roomtype;
    }

    public String getTag() {
        return tag;
    }

    public String getTheHeat() {
        return theHeat;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNeedPwd() {
        return needPwd;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setCompereInfo(CompereInfo compereInfo) {
        this.compereInfo = compereInfo;
    }

    public void setGradeInfo(GradeInfo gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNeedPwd(boolean needPwd) {
        this.needPwd = needPwd;
    }

    public void setNobleSpecialEffect(String nobleSpecialEffect) {
        this.nobleSpecialEffect = nobleSpecialEffect;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTheHeat(String theHeat) {
        this.theHeat = theHeat;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Creates and stores an empty list when roomHeads is null, so callers can add to the returned
     * list and never receive null; after setRoomHeads(null), the next call replaces the null with
     * a new empty list.
     */
    public List<String> getRoomHeads() {
        if (roomHeads == null) {
            roomHeads = new ArrayList<>();
        }
        return roomHeads;
    }

    public void setRoomHeads(List<String> roomHeads) {
        this.roomHeads = roomHeads;
    }

    /**
     * Declared after its accessors; it is left out of toString, as are avatars, peopleNum,
     * itemType, redBagUrl and haveRedBag.
     */
    private List<String> roomHeads;

    public int getRoom_index() {
        return room_index;
    }

    public void setRoom_index(int room_index) {
        this.room_index = room_index;
    }


    public String getHomeownerName() {
        return homeownerName;
    }

    public void setHomeownerName(String homeownerName) {
        this.homeownerName = homeownerName;
    }

    public int getHomeownerGender() {
        return homeownerGender;
    }

    public void setHomeownerGender(int homeownerGender) {
        this.homeownerGender = homeownerGender;
    }

    public String getHomeownerAvatar() {
        return homeownerAvatar;
    }

    public void setHomeownerAvatar(String homeownerAvatar) {
        this.homeownerAvatar = homeownerAvatar;
    }

    public String getRedBagUrl() {
        return redBagUrl;
    }

    public void setRedBagUrl(String redBagUrl) {
        this.redBagUrl = redBagUrl;
    }

    public Boolean getHaveRedBag() {
        return haveRedBag;
    }

    public void setHaveRedBag(Boolean haveRedBag) {
        this.haveRedBag = haveRedBag;
    }

    /**
     * Same label and icon pair as LabelInfo, and also a non-static inner class tied to an outer
     * instance.
     */
    public class GradeInfo extends BaseBean {
        private String label;
        private String icon;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public String toString() {
            return "GradeInfo{" +
                    "label='" + label + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }


    @Override
    public String toString() {
        // Reads fields directly; compereInfo, gradeInfo and labelInfo are added through string
        // concatenation, which prints their own toString or "null".
        return "ChatRoomBasicInfo{" +
                "compereInfo=" + compereInfo +
                ", gradeInfo=" + gradeInfo +
                ", icon='" + icon + '\'' +
                ", label='" + label + '\'' +
                ", needPwd=" + needPwd +
                ", num=" + num +
                ", playMode='" + playMode + '\'' +
                ", roomid='" + roomid + '\'' +
                ", roomtype=" + roomtype +
                ", tag='" + tag + '\'' +
                ", theHeat='" + theHeat + '\'' +
                ", title='" + title + '\'' +
                ", nobleSpecialEffect='" + nobleSpecialEffect + '\'' +
                ", is_room_first=" + is_room_first +
                ", room_index=" + room_index +
                ", entrance='" + entrance + '\'' +
                ", is_recommend=" + is_recommend +
                ", is_pk=" + is_pk +
                ", labelInfo=" + labelInfo +
                ", homeownerAvatar='" + homeownerAvatar + '\'' +
                ", homeownerName='" + homeownerName + '\'' +
                ", homeownerGender=" + homeownerGender +
                '}';
    }
}
