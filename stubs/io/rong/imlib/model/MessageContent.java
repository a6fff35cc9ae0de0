// Stand-in for the RongCloud IM library: the body of a message; each message type extends it.
package io.rong.imlib.model;

import android.os.Parcelable;

import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo mUserInfo;
    private String mExtra;

    /** The content as bytes for the wire. */
    public abstract byte[] encode();

    /** The sender's profile carried with the content. */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }

    /** Self-destructing messages: this IM destroys no message, so the setting is not kept. */
    public void setDestruct(boolean destruct) {
    }

    /** See setDestruct. */
    public void setDestructTime(long destructTime) {
    }

    /** See setDestruct. */
    public void setjSONDestructInfo(JSONObject jSONDestructInfo) {
    }
}
