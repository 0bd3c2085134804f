/*
 * Declares the Retrofit endpoints for diagnosis, vehicle and order calls, each returning an RxJava
 * Observable that sends its HTTP request when subscribed. Most methods POST to the root path "/"
 * with the header urlname:GOLOCAR_BUSINESS, so on the wire they differ only in the query map and
 * body the caller builds. The method chosen decides only which type the reply is parsed into. Two
 * methods post to fixed .json paths under urlname:mycar. The remote-code call sends individual
 * query parameters with no body and no BaseResponse wrapper.
 */
package com.hw.golocar.data.source.remote;

import com.renvenix.diagnose.activity.readvin.vehicle.BindVinInfoBean;
import com.hw.golocar.base.BaseResponse;
import com.hw.golocar.data.beans.CheckResult;
import com.hw.golocar.data.beans.IsFirstBuyBean;
import com.hw.golocar.data.beans.RemoteCode;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;
import com.hw.golocar.modules.home.mine.carinfo.CarBrands;
import com.hw.golocar.modules.softDownload.SoftInfo;
import com.hw.golocar.modules.special.detail.OrderStateBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 车辆诊断接口
 */

public interface DiagnoseClient {

    /**
     * 查询用户是否首购
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<IsFirstBuyBean>> ifBuyDevice(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * 获取 token
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<String>> getToken(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * 获取车详细信息
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<CarBrandInfo>> getCarInfo(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The leading slash in "/" makes Retrofit resolve it against the host root of the base URL and
     * drop any base path. The reply's data is read as a list of reports.
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<List<DiagnoseReportBean>>> getDiagnoseReportList(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * 保存诊断报告基本信息接口
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<Object>> saveDiagnoseReportInfo(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * Object as the data type leaves the payload unmapped to any bean, so callers can rely only on
     * BaseResponse's own fields.
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<Object>> delReport(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The reply data is read as a BindVinInfoBean from the diagnose library's readvin package.
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<BindVinInfoBean>> checkSnBindVin(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The response type is nested in BaseDiagnoseRepo, so this interface depends on that
     * repository class.
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<BaseDiagnoseRepo.VinOCRBean>> vinOCRPost(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The reply data is parsed as a CheckResult.
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<CheckResult>> checkOrder(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The Object payload here, as for the next two calls, is left unmapped to any bean.
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<Object>> saveCarInfo(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<Object>> makeSaleOrder(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<Object>> snBindVin(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * This is one of only two calls with its own path; it is sent under the mycar header and
     * parsed as a list of CarBrands.
     */
    @POST("/rest/ds/carMakeModel.json")
    @Headers({"urlname:mycar"})
    Observable<BaseResponse<List<CarBrands>>> getBrands(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The request posts to resetSoftStatus.json, yet the reply is parsed as an OrderStateBean.
     */
    @POST("/rest/ds/resetSoftStatus.json")
    @Headers({"urlname:mycar"})
    Observable<BaseResponse<OrderStateBean>> checkOrderState(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * This shares the root-path shape above; the reply data is parsed as a list of SoftInfo.
     */
    @POST("/")
    @Headers({"urlname:GOLOCAR_BUSINESS"})
    Observable<BaseResponse<List<SoftInfo>>> getSpeicalSoftList(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * 远程诊断获取 code
     */
    @POST("api/v2/user/makeRemoteCode")
    Observable<RemoteCode> getRemoteDiagnoseCode(@Query("device_sn") String device_sn,
                                                 @Query("vin") String vin,
                                                 @Query("car_brand") String car_brand,
                                                 @Query("car_style") String car_style,
                                                 @Query("car_year") String car_year);
}
