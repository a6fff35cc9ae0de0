/*
 * Holds a topic id, name and post count behind plain accessors. It has the same name and count
 * fields as DynamicTopicDetailBean, plus the id, but no posts.
 */
package com.eltalin.base.network.entity.dynamic;

public class DynamicTopicEntity {
    private String topicId;
    private String topicName;
    private int dnyNum;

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

    public int getDnyNum() {
        return dnyNum;
    }

    public void setDnyNum(int dnyNum) {
        this.dnyNum = dnyNum;
    }
}
