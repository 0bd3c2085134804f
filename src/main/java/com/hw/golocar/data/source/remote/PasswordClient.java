package com.hw.golocar.data.source.remote;

import com.hw.golocar.base.BaseResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit client of the user centre's passwords.
 */
public interface PasswordClient {
    /**
     * Sets a new password for the account of an e-mail, with the verify code sent to it.
     */
    @FormUrlEncoded
    @POST("/?action=userinfo.find_password")
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<Object>> findPasswordV2(@Field("vcode") String vcode, @Field("pw") String password,
                                                    @Field("repw") String rePassword, @Field("email") String email);

    /**
     * Changes the signed-in user's password (action "userinfo.set_password").
     */
    @POST("/")
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<Object>> changePasswordV2(@QueryMap Map<String, String> queryMap, @Body RequestBody body);
}
