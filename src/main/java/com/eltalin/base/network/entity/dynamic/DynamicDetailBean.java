/*
 * Holds thirteen fields, each exposed through one getter and one setter with no logic between
 * them. Strings default to null, ints to 0 and booleans to false. An unset bean therefore reads as
 * an unliked, unfollowed post with zero like and comment counts.
 */
package com.eltalin.base.network.entity.dynamic;

/** The post fields the detail screen and the image browser need. */
public class DynamicDetailBean {
    private String id;
    private String avatar;
    private String nickName;
    /**
     * An int here, while DynamicListEntity.userId is a String, so copying a post between the two
     * needs a conversion.
     */
    private int userId;
    private boolean follow;
    private boolean top;
    private String content;
    /**
     * A String here but an int in DynamicListEntity, so converting between them must handle text
     * that is not a number.
     */
    private String visibleType;
    /**
     * Holds whatever int a caller stores; the class does not relate it to any other field.
     */
    private int position;
    private boolean sayHello;
    /**
     * like and likeCount are independent: setLike does not change likeCount, so a caller toggling
     * a like must update both.
     */
    private boolean like;
    private int likeCount;
    private int commentCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(String visibleType) {
        this.visibleType = visibleType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSayHello() {
        return sayHello;
    }

    public void setSayHello(boolean sayHello) {
        this.sayHello = sayHello;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
