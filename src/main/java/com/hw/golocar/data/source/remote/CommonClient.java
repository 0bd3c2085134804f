package com.hw.golocar.data.source.remote;

import com.hw.golocar.base.BaseResponse;
import com.hw.golocar.data.beans.RealAdvertListBean;
import com.hw.golocar.data.beans.ShopBanner;
import com.hw.golocar.modules.register.ImgCodeBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit client of the user centre's common services: verify codes, adverts, shop banners and the
 * requests of the background task handler.
 */
public interface CommonClient {
    /**
     * Sends a verify code (action "verifycode.send") to an account, a phone or an e-mail. member "1"
     * asks for an account that exists, "0" for one that does not yet.
     */
    @POST("/")
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<Object>> sendVertifyCode(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The same for an e-mail that registers; the answer may carry an image code.
     */
    @POST("/")
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<ImgCodeBean>> sendEmailVertifyCode(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The adverts of every advert space (action "advert.list").
     */
    @POST("/")
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<List<RealAdvertListBean>>> getAdverts(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The banners of the shop (action "advert.shop_banner").
     */
    @POST("/")
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<List<ShopBanner>>> getShopBanners(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * A request of the background task handler.
     */
    @POST
    @Headers({"urlname:overseas_user_release"})
    Observable<BaseResponse<Object>> handleBackGroundTaskPost(@Url String path, @Body RequestBody body);
}
