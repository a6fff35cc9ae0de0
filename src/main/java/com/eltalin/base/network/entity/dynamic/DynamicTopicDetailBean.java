/*
 * Holds a topic's name, description and post count together with a list of DynamicListEntity
 * posts, all through plain accessors. The count in dnyNum is stored separately and is not derived
 * from dynList's size, so the two can differ.
 */
package com.eltalin.base.network.entity.dynamic;

import java.util.List;

public class DynamicTopicDetailBean {
    private String topicName;
    private String topicDesc;
    private int dnyNum;
    /**
     * The getter returns this same list reference, so edits made through it change the bean.
     */
    private List<DynamicListEntity> dynList;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public int getDnyNum() {
        return dnyNum;
    }

    public void setDnyNum(int dnyNum) {
        this.dnyNum = dnyNum;
    }

    public List<DynamicListEntity> getDynList() {
        return dynList;
    }

    public void setDynList(List<DynamicListEntity> dynList) {
        this.dynList = dynList;
    }
}
