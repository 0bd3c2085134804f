package com.hw.golocar.data.source.remote;

import com.hw.golocar.modules.register.RespUserInfoBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit client of the user centre's registration.
 */
public interface RegisterClient {
    /**
     * Registers with action "passport.register": phone or e-mail, verify code and password.
     */
    @POST("/")
    @Headers({"urlname:overseas_user_release"})
    Observable<RespUserInfoBean> register(@QueryMap Map<String, String> queryMap, @Body RequestBody body);
}
