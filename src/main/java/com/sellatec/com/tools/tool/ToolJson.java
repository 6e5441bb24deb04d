/*
 * Converts between JSON text and objects, lists and maps through one shared Gson instance.
 */
package com.sellatec.com.tools.tool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 说明：Json转换Tool
 */
public class ToolJson {

    private static final Gson GSON = new Gson();

    public static <T> T json2Object(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> json2List(String json, Class<T> clazz) {
        // The parameterized List type keeps the element class, so items come back as T rather than
        // generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String object2Json(Object object) {
        return GSON.toJson(object);
    }

    public static String map2Json(Map<?, ?> map) {
        return GSON.toJson(map);
    }
}
