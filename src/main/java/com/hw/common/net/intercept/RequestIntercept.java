package com.hw.common.net.intercept;

import com.hw.common.net.listener.RequestInterceptListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app's RequestInterceptListener around each call: the request it gives is sent, and it
 * sees the answer's body (read without using it up) before the answer goes on.
 */
public class RequestIntercept implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;
    private final RequestInterceptListener mHandler;

    public RequestIntercept(RequestInterceptListener handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response response = chain.proceed(request);
        if (mHandler == null) {
            return response;
        }
        String body = response.body() == null ? null : response.peekBody(MAX_BODY).string();
        return mHandler.onHttpResponse(body, chain, response);
    }
}
