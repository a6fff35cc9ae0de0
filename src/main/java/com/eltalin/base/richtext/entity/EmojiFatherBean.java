package com.eltalin.base.richtext.entity;

import java.util.List;

/** An emoji group; its images come in the zip at zipPath. */
public class EmojiFatherBean {
    private String zipPath;
    private List<EmojiData> expressionList;

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public List<EmojiData> getExpressionList() {
        return expressionList;
    }

    public void setExpressionList(List<EmojiData> expressionList) {
        this.expressionList = expressionList;
    }
}
