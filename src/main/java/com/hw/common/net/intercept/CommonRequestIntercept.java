/*
 * Adds a fixed map of query parameters to each outgoing request. When the map is null or empty,
 * requests pass through unchanged.
 */
package com.hw.common.net.intercept;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the same query parameters to every request.
 */
public class CommonRequestIntercept implements Interceptor {
    private final Map<String, String> params;

    public CommonRequestIntercept(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (params == null || params.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // setQueryParameter replaces any existing values of that name. For example, a request
            // already carrying page=2 goes out with only page=1 when the map holds page=1.
            url.setQueryParameter(e.getKey(), e.getValue());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
