package com.hw.common.net.listener;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's hook around every HTTP call: it may replace the request before it goes, and sees the
 * answer's body before the caller does.
 */
public interface RequestInterceptListener {
    Response onHttpResponse(String bodyString, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
