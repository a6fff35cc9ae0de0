/*
 * Wraps one nested content object describing the reply. It holds the sender's id, name, avatar,
 * bio and age, a voice clip address with its length in seconds, and a list of quick greeting
 * texts. The outer getter returns null until content is set, so readers of any inner field must
 * check it first.
 */
package com.eltalin.base.network.entity.sayu;

import java.util.List;

public class SayuReplyEntity {
    private SayuReplyContent content;

    public SayuReplyContent getContent() {
        return content;
    }

    public void setContent(SayuReplyContent content) {
        this.content = content;
    }

    /** The sayu who replied, with the voice card and quick greetings to answer with. */
    public static class SayuReplyContent {
        /**
         * A long here, unlike the String uid in MakeFriendEntity, so ids need converting when
         * passed between the two.
         */
        private long sayuUid;
        private String nickName;
        private String avatar;
        private String bio;
        private int age;
        private String voiceURL;
        /**
         * Whole seconds only, and an unset value reads 0 even when voiceURL is present.
         */
        private int voiceSeconds;
        /**
         * Null until set, and the getter hands back the stored list itself, not a copy.
         */
        private List<String> quickGreetWords;

        public long getSayuUid() {
            return sayuUid;
        }

        public void setSayuUid(long sayuUid) {
            this.sayuUid = sayuUid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getVoiceURL() {
            return voiceURL;
        }

        public void setVoiceURL(String voiceURL) {
            this.voiceURL = voiceURL;
        }

        public int getVoiceSeconds() {
            return voiceSeconds;
        }

        public void setVoiceSeconds(int voiceSeconds) {
            this.voiceSeconds = voiceSeconds;
        }

        public List<String> getQuickGreetWords() {
            return quickGreetWords;
        }

        public void setQuickGreetWords(List<String> quickGreetWords) {
            this.quickGreetWords = quickGreetWords;
        }
    }
}
