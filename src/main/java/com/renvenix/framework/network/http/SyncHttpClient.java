/*
 * Sends blocking GET and POST requests through one OkHttp client and returns each response body as
 * a string. get adds the params' text as a query string, and post sends their URL map as a form.
 * Both build the request through request and run it through execute, which turns non-2xx codes and
 * I/O errors into HttpException. getInstance lazily builds one shared client under a lock.
 */
package com.renvenix.framework.network.http;

import com.hw.baseproject.config.ServerInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The blocking HTTP calls the actions make (BaseAction.httpManager): GET with the params as query,
 * POST with them as a form; the answer's body comes back as text. Addresses go through
 * ServerSetting.
 */
public class SyncHttpClient {
    private static final int TIMEOUT_SECONDS = 30;
    private static SyncHttpClient instance;
    private final OkHttpClient client;

    public SyncHttpClient() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized SyncHttpClient getInstance() {
        if (instance == null) {
            instance = new SyncHttpClient();
        }
        return instance;
    }

    public String get(String url, RequestParams params) throws HttpException {
        String query = params == null ? "" : params.toString();
        if (!query.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        return execute(request(url).get().build());
    }

    public String post(String url, RequestParams params) throws HttpException {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return execute(request(url).post(form.build()).build());
    }

    private static Request.Builder request(String url) throws HttpException {
        // HttpUrl.parse returns null for text it cannot parse, so null and malformed URLs both
        // become HttpException before any call is made.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new HttpException("bad url: " + url);
        }
        return new Request.Builder().url(httpUrl);
    }

    private String execute(Request request) throws HttpException {
        // The try-with-resources closes the response, so the body has to be read inside it.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException("HTTP " + response.code() + " " + request.url());
            }
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }
}
