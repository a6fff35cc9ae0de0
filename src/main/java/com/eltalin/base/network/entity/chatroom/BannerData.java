package com.eltalin.base.network.entity.chatroom;

/**
 * One banner page: image and the link it opens.
 */
public class BannerData {

    private String pic;
    private String link;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
