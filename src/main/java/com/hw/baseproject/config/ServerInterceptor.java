/*
 * Sends each outgoing OkHttp request to the address ServerSetting.rewrite gives for its URL; only
 * the URL is swapped before the request goes on down the chain.
 */
package com.hw.baseproject.config;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each OkHttp request to the address ServerSetting.rewrite gives for its URL.
 */
public class ServerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String rewritten = ServerSetting.rewrite(url);
        if (!url.equals(rewritten)) {
            HttpUrl target = HttpUrl.parse(rewritten);
            // HttpUrl.parse returns null for a string it cannot read, so the original request is
            // sent instead.
            if (target != null) {
                request = request.newBuilder().url(target).build();
            }
        }
        return chain.proceed(request);
    }
}
