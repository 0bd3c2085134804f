package com.hw.golocar.data.source.remote;

import com.hw.golocar.base.BaseResponse;
import com.hw.golocar.data.beans.AuthBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit client of the user centre's sign-in.
 */
public interface LoginClient {
    /**
     * Signs in with action "passport.login": account (phone or e-mail) with password or verify code.
     */
    @POST("/")
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<AuthBean>> login(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * Trades the refresh token for a new access token; the answer is the new login itself.
     */
    @POST("api/v2/tokens/refresh")
    @Headers({"urlname:overseas_user_release"})
    Call<AuthBean> refreshToken(@Query("refresh_token") String refreshToken);
}
