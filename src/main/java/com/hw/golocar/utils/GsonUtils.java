/*
 * Parses a JSON string into an object of the given class, with a new Gson instance on each call.
 */
package com.hw.golocar.utils;

import com.google.gson.Gson;

/**
 * JSON parsing with Gson.
 */
public class GsonUtils {
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
