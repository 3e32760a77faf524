package com.zalvonor.baselibrary.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * json 与对象之间的转换
 */
public class GsonUtil {

    private static Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 将json格式转换成对象，类型由 typeToken 指定
     * <br/>json 或 obj 为 null 时返回 null；obj 只作为类型的示例，不被填充
     */
    public static <T> T jsonToObj(String json, Object obj, TypeToken<?> typeToken) {
        if (null == json || null == obj) {
            return null;
        }
        return gson.fromJson(json, typeToken.getType());
    }

    /**
     * 将Java对象转换为json字符串
     */
    public static String toJson(Object o) {
        return gson.toJson(o);
    }
}
