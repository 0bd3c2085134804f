/*
 * Holds a request's values in the order first put. The put overloads turn numbers into strings and
 * skip null keys or values, and add behaves exactly like put. toString URL-encodes each pair as
 * UTF-8 and joins the pairs with "&".
 */
package com.renvenix.framework.network.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named values of one request, in the order they were put. toString() gives them as a
 * URL-encoded query ("a=1&b=2").
 */
public class RequestParams {
    /**
     * Putting a key again keeps its original position but takes the new value.
     */
    private final Map<String, String> urlParams = new LinkedHashMap<>();

    public RequestParams() {
    }

    public RequestParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        // Nulls are dropped here, so toString never receives null to encode.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, String value) {
        put(key, value);
    }

    public void remove(String key) {
        urlParams.remove(key);
    }

    /**
     * Returns the map itself, not a copy, so changes made through it show in toString.
     */
    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // Example: key "q" with value "a b&c" encodes as "q=a+b%26c".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
