package params;

import com.alibaba.fastjson.JSONObject;

/**
 * Adds the common fields to a JSON request body before it is sent.
 */
public class ParamProcessor {

    /** Stamps the body with the client time in milliseconds, unless the caller set one. */
    public JSONObject process(JSONObject object) {
        if (!object.containsKey("timestamp")) {
            object.put("timestamp", System.currentTimeMillis());
        }
        return object;
    }
}
