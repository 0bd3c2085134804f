/*
 * Builds signed requests for diagnose reports, tokens, order checks and sale orders, returned as
 * Rx Observables. Each signed method gathers its business fields and adds the shared user,
 * version, app, action and language fields from getBaseMap. It signs them with the login token via
 * SignUtils and sends the sign only in the base map passed first to DiagnoseClient. Whether the
 * shared fields also reach the body depends on whether they are copied into map or into a separate
 * paramMap. All calls except rx_checkOrder run on io and deliver on the main thread, and
 * getRemoteDiagnoseCode alone skips signing and ApiTransformer.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.renvenix.diagnose.Common.SignUtils;
import com.renvenix.framework.utils.lang.LangManager;
import com.hw.common.utils.DeviceUtils;
import com.hw.golocar.base.ApiTransformer;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.CheckResult;
import com.hw.golocar.data.beans.RemoteCode;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;
import com.hw.golocar.data.source.remote.CircleClient;
import com.hw.golocar.data.source.remote.DiagnoseClient;
import com.hw.golocar.data.source.remote.InfoMainClient;
import com.hw.golocar.data.source.remote.QAClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.remote.UserInfoClient;
import com.hw.golocar.modules.dynamic.IDynamicReppsitory;
import com.hw.golocar.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公共动态相关数据
 */

public class BaseDynamicRepository implements IDynamicReppsitory {

    protected UserInfoClient mUserInfoClient;
    protected InfoMainClient mInfoMainClient;
    protected QAClient mQAClient;
    protected CircleClient mCircleClient;
    /**
     * The client every request method in this class calls.
     */
    protected DiagnoseClient mDiagnoseClient;

    @Inject
    protected UserInfoRepository mUserInfoRepository;
    /**
     * Null until member injection runs after the constructor; getBaseMap reads the version name
     * from it.
     */
    @Inject
    protected Application mContext;

    /**
     * Only the clients are available here; the field-injected members are assigned later by the
     * members injector.
     */
    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
        mInfoMainClient = serviceManager.getInfoMainClient();
        mQAClient = serviceManager.getQAClient();
        mCircleClient = serviceManager.getCircleClient();

        mDiagnoseClient = serviceManager.getDiagnoseClient();
    }

    /**
     * Both paging values are turned into text with +"", so pageSize 20 becomes "20" and a null
     * after becomes "null". The shared fields are copied into the body map as well as signed.
     */
    @Override
    public Observable<List<DiagnoseReportBean>> getDiagnoseReportList(Long after, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", pageSize+"");
        map.put("after", after+"");
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.report_list");

        map.putAll(baseMap);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,map);
        baseMap.put("sign", sign);
        return mDiagnoseClient.getDiagnoseReportList(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());

    }

    /**
     * Returns a fresh map on every call because callers add the sign to it. The user id comes from
     * the current login, for example 7 becomes "7".
     */
    private Map<String, String> getBaseMap(String action){
        long id = AppApplication.getmCurrentLoginAuth().getUser().getUser_id();
        String version = DeviceUtils.getVersionName(mContext);
        Map<String,String> map = new HashMap<>();
        map.put("user_id", id+"");
        map.put("ver", version);
        map.put("app_id", "YOUR_APP_ID");
        map.put("action", action);
        map.put("lan", LangManager.getLanguage());
        return map;
    }

    /**
     * Several parameters are sent under other keys: defaultCarStyle as car_brand, carstyle_id as
     * car_style, trouble_codes as fault_codes and scanning_finishing_time as create_time; endTime
     * 95 is sent as "95". The sign covers url, support_system and un_support_system in raw form,
     * while the body receives them URL-encoded.
     */
    @Override
    public Observable<Object> saveDiagnoseReportInfo(String report_id,
                                                     String device_sn,
                                                     String vin,
                                                     String defaultCarStyle, String carstyle_id,
                                                     String car_year,
                                                     String trouble_codes,
                                                     String trouble_count,
                                                     String scanning_finishing_time,
                                                     String reportUrl, String subReportType,
                                                     String support_sys, String unsupport_sys,
                                                     int endTime, String resultDynamicid) {
        Map<String, String> map = new HashMap<>();
        map.put("report_id", report_id);
        map.put("device_sn", device_sn);
        map.put("vin", vin);
        map.put("car_brand", defaultCarStyle);
        map.put("car_style", carstyle_id);
        map.put("car_year", car_year);
        map.put("fault_codes", trouble_codes);
        map.put("fault_count", trouble_count);
        map.put("create_time",scanning_finishing_time);
        map.put("sub_report_type", subReportType);
        map.put("support_system", support_sys);
        map.put("un_support_system", unsupport_sys);
        map.put("diag_time", endTime+"");
        Map<String , String> baseMap = getBaseMap("carcare_plus_service.report_store");

        Map<String, String> paramMap = new HashMap<>();

        // url is added to paramMap but not to map, so it reaches the body only through the encoded
        // put below.
        paramMap.putAll(baseMap);
        paramMap.put("url",reportUrl);
        paramMap.putAll(map);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,paramMap);
        baseMap.put("sign", sign);

        // URLEncoder.encode throws NullPointerException on null, so reportUrl, support_sys and
        // unsupport_sys must be non-null. Encoding turns "a b/c" into "a+b%2Fc". If the first
        // encode threw the caught exception, none of the three puts would run and url would be
        // absent from the body.
        try {
            map.put("url",URLEncoder.encode(reportUrl,"utf-8"));
            map.put("support_system",URLEncoder.encode(support_sys,"utf-8"));
            map.put("un_support_system",URLEncoder.encode(unsupport_sys,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mDiagnoseClient.saveDiagnoseReportInfo(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * Same pattern as getDiagnoseReportList: report_id plus the shared fields form the body, and
     * the sign covers all of them.
     */
    @Override
    public Observable<Object> delReport(String report_id) {
        Map<String,String> map = new HashMap<>();
        map.put("report_id", report_id);
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.del_report");
        map.putAll(baseMap);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,map);
        baseMap.put("sign", sign);
        return mDiagnoseClient.delReport(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<Object>());
    }

    /**
     * The body holds only cc, while the sign covers cc plus the shared fields merged in paramMap.
     */
    @Override
    public Observable<String> getToken() {
        Map<String, String> map = new HashMap<>();
        map.put("cc", "YOUR_CC_ID");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("cc", "YOUR_CC_ID");
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.get_token");
        paramMap.putAll(baseMap);
        String token = AppApplication.getmCurrentLoginAuth().getToken();

        String sign = SignUtils.getSign(token,paramMap);

        baseMap.put("sign", sign);
        return mDiagnoseClient.getToken(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * The five values go straight to the client with no sign, shared fields or ApiTransformer, so
     * callers get the raw RemoteCode stream on the main thread.
     */
    @Override
    public Observable<RemoteCode> getRemoteDiagnoseCode(String
                                                            remote_send_code, String vin,
                                                        String device_sn, String car_brand, String car_year) {

        return mDiagnoseClient.getRemoteDiagnoseCode(remote_send_code, vin, device_sn, car_brand, car_year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The business fields form the body, and paramMap merges them with the shared fields for
     * signing. No key appears in both maps, so the putAll order does not change the signed set.
     */
    @Override
    public Observable<CheckResult> checkOrder(String product_name, String vin, String device_sn, String car_brand, String car_year, String car_model) {
        Map<String, String> map = new HashMap<>();
        map.put("product_name", product_name);
        map.put("vin", vin);
        map.put("car_brand", car_brand);
        map.put("device_sn", device_sn);
        map.put("car_year", car_year);
        map.put("car_model", car_model);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.putAll(map);
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.checkOrder");
        paramMap.putAll(baseMap);

        String token = AppApplication.getmCurrentLoginAuth().getToken();

        String sign = SignUtils.getSign(token,paramMap);

        baseMap.put("sign", sign);

        return mDiagnoseClient.checkOrder(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * 检查订单是否符合：签名认证，不指定线程调度
     */
    public Observable<CheckResult> rx_checkOrder(String product_name, String vin, String device_sn, String car_brand, String car_year, String car_model) {
        // Same fields and signing as checkOrder; without subscribeOn or observeOn, any threading
        // comes from the chain the caller builds.
        Map<String, String> map = new HashMap<>();
        map.put("product_name", product_name);
        map.put("vin", vin);
        map.put("car_brand", car_brand);
        map.put("device_sn", device_sn);
        map.put("car_year", car_year);
        map.put("car_model", car_model);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.putAll(map);
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.checkOrder");
        paramMap.putAll(baseMap);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,paramMap);
        baseMap.put("sign", sign);
        return mDiagnoseClient.checkOrder(baseMap, CommonUtils.getRequestBody(map))
                .compose(new ApiTransformer<>());
    }

    /**
     * cc is placed in map, so it is both in the body and among the signed fields; the shared
     * fields are signed but kept out of the body.
     */
    @Override
    public Observable<Object> makeSaleOrder(String status, String vin, String device_sn, String car_brand, String car_year, String car_model) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("vin", vin);
        map.put("car_brand", car_brand);
        map.put("device_sn", device_sn);
        map.put("car_year", car_year);
        map.put("car_model", car_model);
        map.put("cc", "YOUR_CC_ID");
        Map<String, String> paramMap = new HashMap<>();
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.makeSaleOrder");
        paramMap.putAll(baseMap);
        paramMap.putAll(map);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,paramMap);
        baseMap.put("sign", sign);
        return mDiagnoseClient.makeSaleOrder(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<Object>());
    }

    /**
     * ALL carries a null value, while PAID and PINNED carry "paid" and "pinned".
     */
    public enum MyDynamicTypeEnum {
        ALL(null), PAID("paid"), PINNED("pinned");

        public String value;

        MyDynamicTypeEnum(String value) {
            this.value = value;
        }
    }


}
