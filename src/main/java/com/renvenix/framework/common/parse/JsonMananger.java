/*
 * Offers one shared Gson instance through a singleton, so every conversion reuses it. jsonToBean
 * returns Gson's result for the class.
 */
package com.renvenix.framework.common.parse;

import com.google.gson.Gson;

/**
 * JSON to bean conversion.
 */
public class JsonMananger {
    private static final JsonMananger instance = new JsonMananger();
    private final Gson gson = new Gson();

    public static JsonMananger getInstance() {
        return instance;
    }

    public <T> T jsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
