/*
 * Thin wrappers over one shared Gson instance with default settings.
 */
package com.common.base.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at run time; a bare List class would give Gson no
        // element type, and it would yield maps instead of cls objects.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
