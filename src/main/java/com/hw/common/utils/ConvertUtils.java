package com.hw.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hw.common.base.BaseJson;

import java.io.IOException;

import retrofit2.Response;

/**
 * Reading the servers' error answers.
 */
public class ConvertUtils {
    /** The error body of a failed call as text, or "" when it cannot be read. */
    public static String getResponseBodyString(Response<?> response) {
        try {
            return response.errorBody() == null ? "" : response.errorBody().string();
        } catch (IOException e) {
            return "";
        }
    }

    /** The message of a JSON error body, or the body itself when it is not JSON. */
    public static String praseErrorMessage(String body) {
        try {
            BaseJson json = new Gson().fromJson(body, BaseJson.class);
            return json == null || json.getMessage() == null ? body : json.getMessage();
        } catch (JsonSyntaxException e) {
            return body;
        }
    }
}
