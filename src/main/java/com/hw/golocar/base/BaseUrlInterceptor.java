/*
 * Rewrites the base address of outgoing OkHttp requests that carry a urlname header, choosing the
 * target from that header's first value and keeping the original path and query. Requests without
 * the header pass through unchanged.
 */
package com.hw.golocar.base;

import com.renvenix.diagnose.url.DiagnoseUrl;
import com.hw.baseproject.config.ApiConfig;
import com.hw.common.utils.log.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>描述：根据请求头 urlname 替换请求的 scheme、host 和 port </p>
 */
public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        HttpUrl httpUrl;

        List<String> headerValue = request.headers("urlname");
        if (headerValue != null && headerValue.size() > 0) {
            // The marker header only drives routing here, so it is removed before the request
            // leaves the client.
            builder.removeHeader("urlname");
            String urlname = headerValue.get(0);
            switch (urlname) {
                case "overseas_user_release":
                    httpUrl = HttpUrl.parse(ApiConfig.APP_DOMAIN);
                    break;
                case "GOLOCAR_BUSINESS":
                    httpUrl = HttpUrl.parse(ApiConfig.GOLOCAR_BUSINESS_URL);
                    break;
                case "mycar":
                    httpUrl = HttpUrl.parse(DiagnoseUrl.MYCAR_APP_HOST);
                    break;
                // Any unrecognised name falls back to the same domain as overseas_user_release.
                default:
                    httpUrl = HttpUrl.parse(ApiConfig.APP_DOMAIN);
                    break;
            }

            // Only scheme, host and port are swapped. If the chosen base URL names no port, OkHttp
            // reports the scheme default, so an old port of 8080 with an https base becomes 443.
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(httpUrl.scheme())
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .build();
            Request newRequest = builder.url(newFullUrl).build();
            LogUtils.e(">>>", newRequest.url().toString());
            return chain.proceed(newRequest);
        }

        return chain.proceed(request);
    }
}
