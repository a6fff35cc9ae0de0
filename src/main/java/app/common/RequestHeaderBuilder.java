/*
 * Assembles a query-style string of user and app fields, logs it, appends the token, then encrypts
 * it with EncryptUtils and URL-encodes the result as UTF-8.
 */
package app.common;

import app.AppGlobals;
import com.eltalin.base.AppSession;
import fc.AppUtils;
import utils.EncryptUtils;
import utils.LogUtils;

import java.net.URLEncoder;

/**
 * 统一请求头
 */

public class RequestHeaderBuilder {

    /**
     * Builds the common request parameters, encrypted with the key and URL-encoded
     */
    public static String buildSignedQuery() {
        try {
            String channel = AppUtils.getMetaData("UMENG_CHANNEL");
            String pkg = AppUtils.getPackageName();
            String referer = "2";
            // uid falls back to -1 when the session has no user. Each field starts with "&", so
            // the string begins "&uid=".
            String params = "&uid=" + (AppSession.getUserId() == null ? -1 : AppSession.getUserId()) + "&versioncode=" + AppUtils.getVersionCode(AppGlobals.context) + "&referer=" + referer + "&channel=" + channel + "&package=" + pkg + "&serviceversion=120" +
                    "&getuiid=" + null;
            LogUtils.log("NET", "header： " + params);
            // The token is appended after logging, so it is not part of the logged text.
            params += "&token=" + AppSession.getToken();
            return URLEncoder.encode(EncryptUtils.encrypt(params, "YOUR_ENCRYPT_KEY"), "utf-8");
        } catch (Exception e) {
            // Any exception yields an empty string instead of propagating.
            e.printStackTrace();
            return "";
        }
    }

}
