/*
 * Builds signed requests for the diagnose service and returns each one as an Rx Observable. Most
 * methods put their own fields in one map and add the shared fields from getBaseMap. They sign the
 * combined fields with the login token through SignUtils, then put only the sign into the base
 * map, which goes to DiagnoseClient as the first argument. getBrands and checkOrderState instead
 * hash a fixed-format string with a constant key and send an empty body. Every call is subscribed
 * on the io scheduler, delivered on the Android main thread and passed through ApiTransformer.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.renvenix.diagnose.Common.MD5Util;
import com.renvenix.diagnose.Common.SignUtils;
import com.renvenix.diagnose.activity.readvin.vehicle.BindVinInfoBean;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.lang.Lang;
import com.renvenix.framework.utils.lang.LangManager;
import com.hw.baseproject.config.GolocarApiConfig;
import com.hw.common.utils.DeviceUtils;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.base.ApiTransformer;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.source.remote.DiagnoseClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;
import com.hw.golocar.modules.home.mine.carinfo.CarBrands;
import com.hw.golocar.modules.softDownload.SoftInfo;
import com.hw.golocar.modules.special.detail.OrderStateBean;
import com.hw.golocar.utils.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseDiagnoseRepo {
    /**
     * Set once in the constructor from ServiceManager; every request method goes through this
     * client.
     */
    protected DiagnoseClient mDiagnoseClient;
    /**
     * Filled by field injection only after the constructor returns, so it is still null inside the
     * constructor; getBaseMap and getSpeicalSoftList read it.
     */
    @Inject
    protected Application mContext;

    @Inject
    public BaseDiagnoseRepo(ServiceManager serviceManager) {
        mDiagnoseClient = serviceManager.getDiagnoseClient();
    }


    /**
     * Returns a new map on every call because callers add the sign to it after signing. The user
     * id comes from the current login and is turned into text, so id 42 becomes "42".
     */
    Map<String, String> getBaseMap(String action){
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
     * Sends the serial, the language ids and the car make, year and model saved in preferences.
     * Because map.putAll(baseMap) copies the shared fields into the body map, the body carries
     * both sets of fields and the sign covers all of them.
     */
    public Observable<List<SoftInfo>> getSpeicalSoftList(String serialNo){
        String lanId = LangManager.getLangId(LangManager.getCountry());
        Map<String, String> map = new HashMap();
        map.put("cc","YOUR_CC_ID");
        map.put("lanId",lanId);
        map.put("serialNo",serialNo);
        map.put("defaultLanId",LangManager.getLangId(Lang.EN));
        map.put("clientType","android");
        map.put("apkType","newApk");
        map.put("newOldApk","newApk");
        map.put("apkBit",DeviceUtils.getAppBit());
        map.put("make", PreferencesManager.getInstance(mContext).get("current_car_brand"));
        map.put("year", PreferencesManager.getInstance(mContext).get("current_car_year"));
        map.put("model", PreferencesManager.getInstance(mContext).get("current_car_model"));


        Map<String, String> baseMap = getBaseMap("carcare_plus_service.diagsoftByReset");
        map.putAll(baseMap);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        // The sign is computed before it is stored, so it never covers itself, and it goes only
        // into baseMap, not into the body map.
        String sign = SignUtils.getSign(token,map);
        baseMap.put("sign", sign);
        LogUtils.e("sign",sign);
        return mDiagnoseClient.getSpeicalSoftList(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    public Observable<BindVinInfoBean> checkSnBindVin(String device_sn ) {
        Map<String,String> map = new HashMap<>();
        map.put("device_sn", device_sn);
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.getDeviceBindInfo");
        map.putAll(baseMap);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,map);
        baseMap.put("sign", sign);
        return mDiagnoseClient.checkSnBindVin(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<BindVinInfoBean>());
    }

    /**
     * Signed and sent like checkSnBindVin, with the VIN and car details added to the body
     * alongside the shared fields.
     */
    public Observable<Object> bindSnVin(String vin, String device_sn,String car_brand,String car_year,String car_model) {
        Map<String,String> map = new HashMap<>();
        map.put("vin", vin);
        map.put("device_sn", device_sn);
        map.put("car_brand",car_brand);
        map.put("car_year",car_year);
        map.put("car_model",car_model);

        Map<String, String> baseMap = getBaseMap("carcare_plus_service.bindVinDevice");
        map.putAll(baseMap);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,map);
        baseMap.put("sign", sign);
        return mDiagnoseClient.snBindVin(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * Unlike the methods above, a separate paramMap merges the shared and car fields for signing.
     * The body built from map therefore carries only sn, car_brand, car_year, car_model and vin,
     * while the sign still covers the shared fields sent in baseMap.
     */
    public Observable<Object> saveCarInfo(String sn,String car_brand,String car_model,String car_year,String vin) {
        Map<String,String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("car_brand", car_brand);
        map.put("car_year",car_year);
        map.put("car_model",car_model);
        map.put("vin",vin);
        Map<String,String> paramMap = new HashMap<>();
        Map<String, String> baseMap = getBaseMap("carcare_plus_service.setCarModel");
        paramMap.putAll(baseMap);
        paramMap.putAll(map);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,paramMap);
        baseMap.put("sign", sign);
        return mDiagnoseClient.saveCarInfo(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * Same split as saveCarInfo: only sn and vin form the body, and the sign covers them together
     * with the shared fields.
     */
    public Observable<CarBrandInfo> getCarInfo(String sn,String vin) {
        Map<String,String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("vin", vin);
        Map<String,String> paramMap = new HashMap<>();

        Map<String, String> baseMap = getBaseMap("carcare_plus_service.getCarModel");
        paramMap.putAll(baseMap);
        paramMap.putAll(map);
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        String sign = SignUtils.getSign(token,paramMap);
        baseMap.put("sign", sign);
        return mDiagnoseClient.getCarInfo(baseMap, CommonUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }


    /**
     * cc, serialNo and sign all travel in the first-argument map with an empty body; no login
     * token or shared fields are used.
     */
    public Observable<List<CarBrands>> getBrands(String serialNo) {
        Map<String, String> map = new HashMap();
        map.put("cc","YOUR_CC_ID");
        map.put("serialNo",serialNo);
        String sign = getSign4Mycar(serialNo, DiagnoseUrl.TCARAPP_USERID_TOEKN);
        map.put("sign", sign);
        return mDiagnoseClient.getBrands(map, CommonUtils.getRequestBody(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * Hashes "serialNo=" plus the serial plus the key with no separator before the key. For serial
     * "ABC" and key K, the hashed text is "serialNo=ABC" followed by K.
     */
    public String getSign4Mycar(String serialNo, String key) {
        String sign = MD5Util.MD5("serialNo=" + serialNo + key);
        return sign;
    }

    /**
     * The signed text lists serialNo, softPackageId and vin in that order, joined by &, then
     * appends the fixed key; cc is sent but not signed. For example, S, P and V hash
     * "serialNo=S&softPackageId=P&vin=V" followed by the key.
     */
    public Observable<OrderStateBean> checkOrderState(String cc, String serialNo,String vin,String softPackageId) {
        Map<String, String> map = new HashMap();
        map.put("cc", cc);
        map.put("serialNo", serialNo);
        map.put("vin", vin);
        map.put("softPackageId", softPackageId);
        String sign = MD5Util.MD5("serialNo="+serialNo+"&softPackageId="+softPackageId+"&vin="+vin + DiagnoseUrl.TCARAPP_USERID_TOEKN);
        map.put("sign", sign);
        return mDiagnoseClient.checkOrderState(map, CommonUtils.getRequestBody(new  HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<OrderStateBean>());
    }

    /**
     * Response holder for vinOCR; words is its only field.
     */
    public static class VinOCRBean {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    /**
     * Signs only the shared fields, since the files are not part of the signed map. The sign is
     * stored in baseMap before baseMap is handed with the files to CommonUtils.getFileParams, so
     * both arguments see it.
     */
    public Observable<VinOCRBean> vinOCR(Map<String, File> params) {
        Map<String, String> baseMap = getBaseMap(GolocarApiConfig.GET_VIN_4_SCAN);
        String sign = SignUtils.getSign(AppApplication.getmCurrentLoginAuth().getToken(), baseMap);
        baseMap.put("sign",sign);
        return mDiagnoseClient. vinOCRPost(baseMap, CommonUtils.getFileParams(baseMap,params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<VinOCRBean>());
    }
}
