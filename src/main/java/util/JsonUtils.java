package util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON text to and from objects, with fastjson; empty text reads as null.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }
}
