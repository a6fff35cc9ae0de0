// Stand-in for the RongCloud IM library: an image message (a local image and, once sent, its remote address).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ImageMessage extends MessageContent {
    private Uri mThumbUri;
    private Uri mLocalUri;
    private Uri mRemoteUri;

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.mThumbUri = thumbUri;
        message.mLocalUri = localUri;
        return message;
    }

    public Uri getLocalUri() {
        return mLocalUri;
    }

    /** Where the sent image can be fetched; null until it is sent. */
    public Uri getRemoteUri() {
        return mRemoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        mRemoteUri = remoteUri;
    }

    /** JSON with the image addresses that are set, and "extra". */
    @Override
    public byte[] encode() {
        try {
            return new JSONObject().putOpt("thumbUri", string(mThumbUri)).putOpt("localUri", string(mLocalUri))
                    .putOpt("imageUri", string(mRemoteUri)).putOpt("extra", getExtra())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String string(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mThumbUri, flags);
        dest.writeParcelable(mLocalUri, flags);
        dest.writeParcelable(mRemoteUri, flags);
        dest.writeString(getExtra());
    }
}
