/*
 * Builds a profile from separate part objects, the shared VipEntity and VoiceEntity types, a
 * UnionBean, and flags and a count kept as primitives. This class and its nested PropInfo
 * implement Serializable, so an instance can be passed whole through Java serialization; for that,
 * every object field's runtime type must itself be serializable. Object parts may be null, while
 * the primitives default to false and 0, so an unset flag cannot be told apart from false.
 */
package com.eltalin.base.network.entity.user;

import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.VoiceEntity;
import com.eltalin.base.network.entity.mine.union.UnionBean;
import java.io.Serializable;

/** A user's profile, made of the parts getFullInfoParts asks for; each part may be null. */
public class PersonalDetail implements Serializable {
    /**
     * Holds name, avatar and review status. Its type is Serializable too, so it travels with the
     * whole profile.
     */
    private PersonalDetailBasic basic;
    private VipEntity vip;
    /**
     * Friend, follow, fan and visitor counts live in this one object rather than as fields here.
     */
    private PersonalDetailRelation relationCount;
    /**
     * Check its id against 0 before treating the user as being in a room.
     */
    private PersonalDetailChatRoom chatRoom;
    /**
     * A guardUid of 0 inside means no guard, so a non-null object alone does not prove that one
     * exists.
     */
    private PersonalGuard guard;
    /**
     * Two fields of the same VoiceEntity type. newestMultimedia and multimedia are set
     * independently, and either may be null.
     */
    private VoiceEntity newestMultimedia;
    private VoiceEntity multimedia;
    /**
     * mount and ucAppProp share the PropInfo type, and each carries its own animation file and
     * settings.
     */
    private PropInfo mount;
    private PropInfo ucAppProp;
    /**
     * Its type comes from the union package, so whether it serializes depends on how UnionBean
     * itself is declared.
     */
    private UnionBean society;
    /**
     * Primitive booleans read false until set, so false covers both "no" and "never set".
     */
    private boolean risk;
    private boolean verified;
    private boolean loginVerified;
    private boolean follow;
    private boolean thumbs;
    /**
     * An int count stored as given; it is not adjusted when setThumbs changes thumbs.
     */
    private int thumbsUpNum;

    public PersonalDetailBasic getBasic() {
        return basic;
    }

    public void setBasic(PersonalDetailBasic basic) {
        this.basic = basic;
    }

    public VipEntity getVip() {
        return vip;
    }

    public void setVip(VipEntity vip) {
        this.vip = vip;
    }

    public PersonalDetailRelation getRelationCount() {
        return relationCount;
    }

    public void setRelationCount(PersonalDetailRelation relationCount) {
        this.relationCount = relationCount;
    }

    public PersonalDetailChatRoom getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(PersonalDetailChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public PersonalGuard getGuard() {
        return guard;
    }

    public void setGuard(PersonalGuard guard) {
        this.guard = guard;
    }

    public VoiceEntity getNewestMultimedia() {
        return newestMultimedia;
    }

    public void setNewestMultimedia(VoiceEntity newestMultimedia) {
        this.newestMultimedia = newestMultimedia;
    }

    public VoiceEntity getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(VoiceEntity multimedia) {
        this.multimedia = multimedia;
    }

    public PropInfo getMount() {
        return mount;
    }

    public void setMount(PropInfo mount) {
        this.mount = mount;
    }

    public PropInfo getUcAppProp() {
        return ucAppProp;
    }

    public void setUcAppProp(PropInfo ucAppProp) {
        this.ucAppProp = ucAppProp;
    }

    public UnionBean getSociety() {
        return society;
    }

    public void setSociety(UnionBean society) {
        this.society = society;
    }

    public boolean isRisk() {
        return risk;
    }

    public void setRisk(boolean risk) {
        this.risk = risk;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isLoginVerified() {
        return loginVerified;
    }

    public void setLoginVerified(boolean loginVerified) {
        this.loginVerified = loginVerified;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isThumbs() {
        return thumbs;
    }

    public void setThumbs(boolean thumbs) {
        this.thumbs = thumbs;
    }

    public int getThumbsUpNum() {
        return thumbsUpNum;
    }

    public void setThumbsUpNum(int thumbsUpNum) {
        this.thumbsUpNum = thumbsUpNum;
    }

    /** A mount or home decoration: its animation file and the animation's settings. */
    public static class PropInfo implements Serializable {
        /**
         * Paired with dynamicConfig but set separately, so one can be null while the other is not.
         */
        private String dynamicImage;
        /**
         * The settings are kept as a raw string, and parsing them is up to the caller.
         */
        private String dynamicConfig;

        public String getDynamicImage() {
            return dynamicImage;
        }

        public void setDynamicImage(String dynamicImage) {
            this.dynamicImage = dynamicImage;
        }

        public String getDynamicConfig() {
            return dynamicConfig;
        }

        public void setDynamicConfig(String dynamicConfig) {
            this.dynamicConfig = dynamicConfig;
        }
    }
}
