package com.eltalin.base.richtext.entity;

/** One emoji: the text it replaces and its image file inside the group's folder. */
public class EmojiData {
    private String name;
    private String fileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
