// Stand-in for the RongCloud IM library: a text message.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class TextMessage extends MessageContent {
    private String mContent;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.mContent = text;
        return message;
    }

    public String getContent() {
        return mContent;
    }

    /** JSON with "content" and, when set, "extra". */
    @Override
    public byte[] encode() {
        try {
            // This stub leaves the user info from getUserInfo out of the JSON, while RongCloud's
            // TextMessage writes it under "user".
            return new JSONObject().put("content", mContent).putOpt("extra", getExtra())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mContent);
        dest.writeString(getExtra());
    }
}
