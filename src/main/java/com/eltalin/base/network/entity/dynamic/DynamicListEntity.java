/*
 * Twenty-four fields are public with no accessors, while six private ones sit behind getters and
 * setters. The nested Voice and Video types likewise expose only public fields. Nothing
 * initializes any field, so every reference starts null and every number starts at 0.
 */
package com.eltalin.base.network.entity.dynamic;

import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.user.PersonalDetailChatRoom;
import java.util.List;

/** One post of the moments feed; the feed code reads and writes its public fields directly. */
public class DynamicListEntity {
    public String id;
    /**
     * A String here but an int in DynamicDetailBean, so passing a post between the two needs a
     * conversion.
     */
    public String userId;
    public String nickName;
    public String avatar;
    public String content;
    public String timeDesc;
    public String area;
    public String officialIcon;
    public boolean isLike;
    public boolean follow;
    public boolean top;
    public boolean isCalling;
    public boolean isAuth;
    public boolean isSayHello;
    public int likeCount;
    public int commentCount;
    /**
     * An int here but a String in DynamicDetailBean.
     */
    public int visibleType;
    public int label;
    public int sex;
    public PersonalDetailChatRoom chatRoom;
    public VipEntity vip;
    /**
     * Not initialized here, so image, voice and video are null until filled; iterate them only
     * after a null check.
     */
    public List<String> image;
    public List<Voice> voice;
    public List<Video> video;
    private String topicId;
    private String topicName;
    private String contentLink;
    private int lookCount;
    /**
     * These width and height values belong to the post itself and are separate from the width and
     * height inside each Video entry; nothing keeps them in step.
     */
    private int width;
    private int height;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public static class Voice {
        public String url;
        public int duration;
    }

    public static class Video {
        public String url;
        public int width;
        public int height;
    }
}
