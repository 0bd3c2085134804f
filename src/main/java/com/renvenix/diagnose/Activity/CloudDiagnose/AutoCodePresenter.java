/*
 * Resolves a VIN to a vehicle package ID and model details and hands them to a PresenterCallback
 * as a Bundle, answering from the local VINInfoDao cache when it can and otherwise through
 * CTSerialAction's VIN lookup. getAutoCodeByVin resets every per-lookup field and the
 * DiagnoseConstants records, then getVINInfoFromVINDAO either answers from cache or starts a
 * request guarded by a 30 s timeout message on mHandler. The isTimeOut flag is shared by the
 * timeout handler, onSuccess, onFailure and showError: once it is set, a successful network result
 * no longer reaches the callback, and a cache read reports the outcome instead. Answered lookups
 * are written back to the cache, and BENZ or MERCEDES codes also trigger an
 * AutoEntranceIdPresenter query.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.action.CTSerialAction;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.module.cloud.model.AutoCodeBean;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VINInfoDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.LangManager;

import java.util.ArrayList;

/**
 * 自动识车
 */
public class AutoCodePresenter extends BasePresenter {

    /**
     * Bundle keys under which onSuccessResult hands the result to the callback;
     * AutoEntranceIdPresenter also uses PACKAGE_ID for its own bundle.
     */
    public final static String PACKAGE_ID = "autoCode";
    public final static String CAR_BRAND = "carBrand";
    public final static String MARKET_MODEL = "market_car_model";
    public final static String YEAR = "year";
    public final static String DISPLACEMENT = "displacement";
    public final static String GEARBOX = "gearBox";
    public final static String DIAG_CAR_MODEL = "diag_car_model";
    public final static String CAR_VENDER = "carVender";
    public final static String VIN = "vin";
    public final static String PLATE = "plate";
    public final static String ENGINE = "engine";
    public final static String CYLINDERS = "cylinders";
    public final static String CAMSHAFT = "camshaft";

    /**
     * Key for the candidate vehicle list, which is added only under the rules in onSuccessResult.
     */
    public final static String VEHICLES_LIST="vehicles_list";
    /**
     * Request codes passed to request(), then back to doInBackground and onSuccess/onFailure to
     * pick the branch.
     */
    private final static int REQ_GET_AUTO_CODE = 100;
    private final static int REQ_FEEDBACK_VEHICLE_INFO = 101;
    private CTSerialAction mCtSerialAction;
    private String vin, cvn;
    private int COUNT=2;                                    //智指接口失败，延迟重试1次
    /**
     * Message code of the timeout posted on mHandler, and its delay of 30,000 ms.
     */
    private final int TIME_OUT_TIP = 0x2100;
    private final int NET_WORK_MAX_WAIT_TIME = 30 * 1000;
    /**
     * Set by the timeout, by any reported failure and by each cache fallback. Once true, it blocks
     * retries in showError, the network request in getVINInfoFromVINDAO and the success callback
     * in onSuccess.
     */
    private boolean isTimeOut = false;                      //智指接口是否超时
    /**
     * Device serial number read from preferences on each lookup and sent with the VIN.
     */
    private String sn;

    public AutoCodePresenter(Context context) {
        super(context);
    }

    /**
     * Per-lookup results, empty by default; a network response overwrites them, while the cache
     * only fills the ones still empty.
     */
    private String packageID = "";
    private String market_car_model = "";//市场车型
    private String year = "";//年款
    private String displacement = "";//排量
    private String gearBox = "";//变速箱
    private String carVender = "";//车企
    private String carBrand = "";
    private String diag_car_model = "";//诊断车型
    private String plate = "";//车牌
    private String engine = "";//发动机
    private String cylinders = "";//气缸
    private String camshaft = "";//进排气方式
    /**
     * Candidate vehicles from the last response; it may become null if the response carries none.
     */
    private ArrayList<AutoCodeBean> autoCodeBeanList=new ArrayList<AutoCodeBean>();

    /**
     * 根据VIN识车，先查缓存，必要时发起接口请求
     */
    public void getAutoCodeByVin(String vin, String cvn, String number, PresenterCallback callback) {
        // Everything the previous lookup set is cleared, because getVINInfoFromVINDAO copies
        // cached values only into empty fields.
        this.vin = vin;
        this.cvn = cvn;
        this.plate = number;
        this.callback = callback;
        packageID = "";
        market_car_model = "";
        year = "";
        displacement = "";
        gearBox = "";
        carVender = "";
        carBrand = "";
        diag_car_model = "";
        engine = "";
        cylinders = "";
        camshaft = "";
        autoCodeBeanList = new ArrayList<AutoCodeBean>();
        sn = PreferencesManager.getInstance(mContext).get("serialNo");
        // A new lookup must start with isTimeOut false, or the cache path would skip the network
        // request.
        isTimeOut = false;
        // Global records are cleared so that a failed lookup leaves none of the previous vehicle's
        // values behind.
        DiagnoseConstants.RECORD_MODEL = "";
        DiagnoseConstants.RECORD_YEAR = "";
        DiagnoseConstants.RECORD_DISPLACEMENT = "";
        DiagnoseConstants.RECORD_TRANS = "";
        DiagnoseConstants.MARKET_CAR_MODEL = "";
        DiagnoseConstants.RECORD_AutoEntranceID = "";//清空
        getVINInfoFromVINDAO();
    }

    private void getVINInfoFromVINDAO() {
        CloudVINInfo cloudVINInfo = VINInfoDao.getInstance(mContext).getVinInfoByVin(vin);
        if (cloudVINInfo != null) {
            // A cached value is copied only while the field is empty, so when this runs as a
            // fallback, values set by a network response win over the cache.
            if (!MyTools.isEmpty(cloudVINInfo.getModel())&&MyTools.isEmpty(market_car_model)) {
                market_car_model = cloudVINInfo.getModel();//市场车型
            }
            if (!MyTools.isEmpty(cloudVINInfo.getDiagnose_model())&&MyTools.isEmpty(diag_car_model)) {
                diag_car_model = cloudVINInfo.getDiagnose_model();//诊断车型
            }
            if (!MyTools.isEmpty(cloudVINInfo.getYear())&&MyTools.isEmpty(year)) {
                year = cloudVINInfo.getYear();
            }
            if (!MyTools.isEmpty(cloudVINInfo.getVender())&&MyTools.isEmpty(carVender)) {
                carVender = cloudVINInfo.getVender();//车企
            }
            if (!MyTools.isEmpty(cloudVINInfo.getDisplacement())&&MyTools.isEmpty(displacement)) {
                displacement = cloudVINInfo.getDisplacement();//排量
            }
            if (!MyTools.isEmpty(cloudVINInfo.getTrans())&&MyTools.isEmpty(gearBox)) {
                gearBox = cloudVINInfo.getTrans();//变速箱
            }
            if (!MyTools.isEmpty(cloudVINInfo.getCar_brand())&&MyTools.isEmpty(carBrand)) {
                carBrand = cloudVINInfo.getCar_brand();//车品牌
            }
            if (!MyTools.isEmpty(cloudVINInfo.getEngine())&&MyTools.isEmpty(engine)) {
                engine = cloudVINInfo.getEngine();
            }
            if (!MyTools.isEmpty(cloudVINInfo.getCylinders())&&MyTools.isEmpty(cylinders)) {
                cylinders = cloudVINInfo.getCylinders();
            }
            if (!MyTools.isEmpty(cloudVINInfo.getCamshaft())&&MyTools.isEmpty(camshaft)) {
                camshaft = cloudVINInfo.getCamshaft() ;
            }
            if (!MyTools.isEmpty(cloudVINInfo.getPlate()) &&MyTools.isEmpty(plate)){
                plate = cloudVINInfo.getPlate();
            }
            // A cached package ID answers the lookup at once, with no network call; for example, a
            // record with package_id BENZ returns that code and also starts the Entrance ID query.
            if (!MyTools.isEmpty(cloudVINInfo.getPackage_id()) && MyTools.isEmpty(packageID)) {
                packageID = cloudVINInfo.getPackage_id();//车型编码
                queryBenz(packageID);
                //返回信息
                returnSuccessResult();
            } else {
                // The record exists but has no package ID. The network is queried unless the
                // lookup has already timed out or failed, in which case the caller gets
                // onFailure(1), which is how a fallback ends when the cache has nothing usable.
                if (CommonUtils.isNetworkConnected(mContext) && !isTimeOut) {
                    delaySendTimeout();
                    request(REQ_GET_AUTO_CODE, true);
                } else {
                    callback.onFailure(1);
                }
            }
        } else {
            // A cache miss first stores a record with the VIN and plate, so a later retry or
            // timeout fallback finds a record instead of inserting again.
            insertVINDBData();
            if (CommonUtils.isNetworkConnected(mContext)) {
                delaySendTimeout();
                request(REQ_GET_AUTO_CODE, true);
            } else {
                // Offline with no record: the failure is reported once; as on the other failure
                // paths, isTimeOut stops showError from retrying after the caller was told.
                callback.onFailure(1);
                isTimeOut = true;
                showError(408,null);
            }
        }

    }

    @Override
    public void showError(int errorState,String errorMessage) {
        // COUNT starts at 2, so the first call decrements it to 1 and schedules a retry; the next
        // call brings it to 0 and, unless isTimeOut is set, cancels the timeout and falls back to
        // the cache.
        if(--COUNT>0 && !isTimeOut){
            NLog.i("XEE","查询市场车型失败，重试中...");

            // The retry posts no new timeout, so the 30 s limit started before the first request
            // covers the retry too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 重新请求识车接口
                    request(REQ_GET_AUTO_CODE, true);
                }
            }, 2000);
        }else if(!isTimeOut){
            // The timeout is cancelled before isTimeOut is set, so the handler cannot run a second
            // cache fallback.
            mHandler.removeMessages(TIME_OUT_TIP);  //清除延时
            isTimeOut = true;
            getVINInfoFromVINDAO();                //从缓存获取
        }
    }

    /**
     * 反馈用户选择的车型信息 - 多个车型，用户可以选择
     */
    public void feedBackAutoCodeBean(String vin, String model, String year, String carVender) {
        // Overwrites the fields that doInBackground sends for REQ_FEEDBACK_VEHICLE_INFO. The
        // request is skipped when offline or logged out, and onSuccess has no case for it, so its
        // outcome is not reported.
        this.vin = vin;
        this.market_car_model = model;
        this.year = year;
        this.carVender = carVender;
        if (CommonUtils.isNetworkConnected(mContext) && Tools.isLogin(mContext)) {
            request(REQ_FEEDBACK_VEHICLE_INFO, true);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // One CTSerialAction is created lazily on first use and shared by both request codes.
        switch (requestCode) {
            case REQ_GET_AUTO_CODE://智指VIN
                if (mCtSerialAction == null) {
                    mCtSerialAction = new CTSerialAction(mContext);
                }
                // Sends the vin, cvn and sn captured by getAutoCodeByVin.
                return mCtSerialAction.getAutoCodeByVin(vin, cvn, sn);
            case REQ_FEEDBACK_VEHICLE_INFO://反馈用户选择的车型信息
                if (mCtSerialAction == null) {
                    mCtSerialAction = new CTSerialAction(mContext);
                }
                mCtSerialAction.feedBackUserSelectVehicleInfo(vin, market_car_model, year, carVender);
                return null;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object t) {
        switch (requestCode) {
            case REQ_GET_AUTO_CODE:
                // A null result goes to showError while isTimeOut is still false, which makes it
                // the path on which the retry actually happens.
                if (t == null) {
                    showError(408,null);
                    return;
                }
                AutoCode autoCode = (AutoCode) t;
                if (isSuccess(autoCode.getCode())) {
                    // A definite answer arrived, so the pending timeout fallback is cancelled.
                    mHandler.removeMessages(TIME_OUT_TIP);
                    // Unlike the cache path, a successful response overwrites every field, and
                    // missing values become empty strings.
                    diag_car_model = MyTools.isEmpty(autoCode.getDiagCarModel()) ? "" : autoCode.getDiagCarModel();//诊断车型
                    year = MyTools.isEmpty(autoCode.getYear()) ? "" : autoCode.getYear();//年款
                    displacement = MyTools.isEmpty(autoCode.getDisplacement()) ? "" : autoCode.getDisplacement();//排量
                    gearBox = MyTools.isEmpty(autoCode.getGearBox()) ? "" : autoCode.getGearBox();//变速箱
                    market_car_model = MyTools.isEmpty(autoCode.getCarModel()) ? "" : autoCode.getCarModel();//市场车型
                    carVender = MyTools.isEmpty(autoCode.getCarVender()) ? "" : autoCode.getCarVender();//车企
                    carBrand = MyTools.isEmpty(autoCode.getCarBrand()) ? "" : autoCode.getCarBrand();//车品牌
                    engine = MyTools.isEmpty(autoCode.getEngine()) ? "" : autoCode.getEngine();//发动机
                    cylinders = MyTools.isEmpty(autoCode.getCylinders()) ? "" : autoCode.getCylinders();//汽缸
                    camshaft = MyTools.isEmpty(autoCode.getCamshaft()) ? "" : autoCode.getCamshaft();//进排气方式
                    //车型编码
                    packageID = !MyTools.isEmpty(autoCode.getAutoCode()) ? autoCode.getAutoCode() : "";
                    autoCodeBeanList = (ArrayList<AutoCodeBean>) autoCode.getModelInfos();

                    // The globals are updated even when the timeout has already fired.
                    DiagnoseConstants.RECORD_MODEL = diag_car_model;
                    DiagnoseConstants.RECORD_YEAR = year;
                    DiagnoseConstants.RECORD_DISPLACEMENT = displacement;
                    DiagnoseConstants.RECORD_TRANS = gearBox;
                    DiagnoseConstants.MARKET_CAR_MODEL = market_car_model;

                    // A brand is derived only for a single code. For "A,B" this block is skipped.
                    // For one code, a downloaded CarIcon supplies its Chinese display name when
                    // the language is zh and its name otherwise; without a downloaded icon, the
                    // code itself becomes the brand.
                    if (MyTools.isEmpty(carBrand) && !packageID.contains(",")) {
                        String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
                        CarIcon carIcon = CarIconUtils.getInstance(mContext).getCarIconBySoftId(serialNo, packageID);
                        if (carIcon != null && carIcon.getIsDownload()) {
                            if(LangManager.getLanguage().equalsIgnoreCase("zh")) {
                                carBrand = carIcon.getZhShowName(mContext);
                            }else{
                                carBrand = carIcon.getName();
                            }
                        } else {
                            carBrand = packageID;
                        }
                    }

                    // Example: when the code and the brand are both empty, packageID stays "", and
                    // the check below falls back to the cache.
                    if (StringUtils.isEmpty(packageID)) {//车型编码为空时取车品牌
                        packageID = carBrand;
                    }
                    // After a timeout, the cache fallback has already answered the caller, so this
                    // response is not delivered.
                    if (callback != null && !isTimeOut) {
                        if (MyTools.isEmpty(packageID)) {
                            isTimeOut = true;
                            getVINInfoFromVINDAO();
                        } else {
                            returnSuccessResult();
                        }
                    }
                    // Passes the raw response code, not the brand-substituted packageID, and runs
                    // even after a timeout.
                    queryBenz(autoCode.getAutoCode());
                } else {
                    // A non-success code reaches the caller even after a timeout, and the cache is
                    // not consulted on this path.
                    callback.onFailure(autoCode.getCode());
                    isTimeOut = true;
                    mHandler.removeMessages(TIME_OUT_TIP);  //清除延时
                    showError(autoCode.getCode(),autoCode.getError());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object t) {
        switch (requestCode) {
            case REQ_GET_AUTO_CODE:
                // Transport failures end the lookup the same way, passing the request layer's
                // state through unchanged.
                callback.onFailure(state);
                isTimeOut = true;
                mHandler.removeMessages(TIME_OUT_TIP); //清除延时
                showError(state,null);
                break;
        }
    }

    /**
     * Cache hits and network answers both pass through here, so every answered lookup is stored in
     * VINInfoDao before the caller is told.
     */
    private void returnSuccessResult() {
        NLog.e("XEE", "力洋查询成功:VIN:" + vin + " packageID:" + packageID +
                " 品牌:" + carBrand + " 市场车型:" + market_car_model + " 诊断车型:" + diag_car_model +
                "  年款:" + year + " 车牌:" + plate + " 厂商:" + carVender +
                "  DISPLACEMENT"+displacement+"  gearBox:"+gearBox +" engine:"+engine+" cylinders:"+cylinders+" camshaft:"+camshaft);
        insertVINDBData();
        onSuccessResult();
    }

    private void onSuccessResult() {
        if (MyTools.isSpecialPackageID(packageID)) {
            callback.onFailure(1);
        } else {
            // The bundle carries the package ID as converted by getDealZyOrTyPackageID, which can
            // differ from the value just cached.
            packageID = DiagnoseUtils.getInstance().getDealZyOrTyPackageID(mContext, packageID);
            Bundle bundle = new Bundle();
            bundle.putString(PACKAGE_ID, packageID);
            bundle.putString(MARKET_MODEL, market_car_model);
            bundle.putString(YEAR, year);
            bundle.putString(DISPLACEMENT, displacement);
            bundle.putString(GEARBOX, gearBox);
            bundle.putString(CAR_VENDER, carVender);
            bundle.putString(CAR_BRAND, carBrand);
            bundle.putString(DIAG_CAR_MODEL, diag_car_model);
            bundle.putString(PLATE, plate);
            bundle.putString(VIN, vin);
            bundle.putString(ENGINE, engine);
            bundle.putString(CYLINDERS, cylinders);
            bundle.putString(CAMSHAFT, camshaft);
            // With license plate auto-detect enabled and DiagnoseConstants.LICENSEPLATE set, even
            // a single candidate is sent; otherwise the list is sent only when there are two or
            // more candidates. An empty, non-null list, as left on the cache path, adds nothing.
            if(autoCodeBeanList!=null&&autoCodeBeanList.size()>0){
                if(PreferencesManager.getInstance(mContext).get("is_enable_license_plate_auto_detect",false)&&!MyTools.isEmpty(DiagnoseConstants.LICENSEPLATE)){
                    bundle.putParcelableArrayList(VEHICLES_LIST, autoCodeBeanList);
                }else{
                    if(autoCodeBeanList.size()>1){
                        bundle.putParcelableArrayList(VEHICLES_LIST, autoCodeBeanList);
                    }
                }
            }else if(autoCodeBeanList==null&&PreferencesManager.getInstance(mContext).get("is_enable_license_plate_auto_detect",false)&&!MyTools.isEmpty(DiagnoseConstants.LICENSEPLATE)){
                autoCodeBeanList =new ArrayList<AutoCodeBean>();
                AutoCodeBean autoCodeBean = new AutoCodeBean();
                autoCodeBean.setAutoCode(packageID);
                autoCodeBean.setCarModel(market_car_model);
                autoCodeBean.setYear(year);
                autoCodeBean.setDisplacement(displacement);
                autoCodeBean.setGearBox(gearBox);
                autoCodeBean.setCarVender(carVender);
                autoCodeBean.setDiagCarModel(diag_car_model);
                autoCodeBean.setCarBrand(carBrand);
                autoCodeBean.setEngine(engine);
                autoCodeBean.setCylinders(cylinders);
                autoCodeBean.setCamshaft(camshaft);
                autoCodeBeanList.add(autoCodeBean);
                bundle.putParcelableArrayList(VEHICLES_LIST, autoCodeBeanList);
            }
            callback.onSuccess(bundle);
        }
    }

    /**
     * Snapshots the current fields. On a cache miss this holds only the VIN and plate, with every
     * other field still empty.
     */
    private void insertVINDBData() {
        CloudVINInfo vinInfo = new CloudVINInfo();
        vinInfo.setVin(vin);
        vinInfo.setPlate(plate);
        vinInfo.setPackage_id(packageID);
        vinInfo.setModel(market_car_model);
        vinInfo.setDiagnose_model(diag_car_model);
        vinInfo.setYear(year);
        vinInfo.setVender(carVender);
        vinInfo.setDisplacement(displacement);
        vinInfo.setTrans(gearBox);
        vinInfo.setCar_brand(carBrand);
        vinInfo.setEngine(engine);
        vinInfo.setCylinders(cylinders);
        vinInfo.setCamshaft(camshaft);
        VINInfoDao.getInstance(mContext).insertVINData(vinInfo);
    }

    /**
     * 智指接口请求超时处理（NET_WORK_MAX_WAIT_TIME）
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After a timeout, isTimeOut is set before the cache read, so getVINInfoFromVINDAO
            // does not start another request and a late success is not delivered.
            if (msg.what == TIME_OUT_TIP) {
                NLog.i("XEE", "力洋查询超时,从缓存获取");
                isTimeOut = true;
                getVINInfoFromVINDAO();                //如果超时，从缓存获取
            }
        }
    };


    /**
     * 开启延迟发送
     */
    public void delaySendTimeout() {
        // Each call queues its own message. The success, failure and showError fallback paths
        // remove TIME_OUT_TIP, and the handler consumes it when it fires.
        Message msg = new Message();
        msg.what = TIME_OUT_TIP;
        mHandler.sendMessageDelayed(msg, NET_WORK_MAX_WAIT_TIME);
    }

    /**
     * 仅对戴木勒车型（BENZ或MERCEDES）查询Entrance ID
     */
    private void queryBenz(String carBrand){
        // The parameter shadows the carBrand field and receives a package code; it is compared
        // without regard to case.
        if("BENZ".equalsIgnoreCase(carBrand)||"MERCEDES".equalsIgnoreCase(carBrand)){
            // With a null callback, the only result of this query is
            // DiagnoseConstants.RECORD_AutoEntranceID.
            AutoEntranceIdPresenter autoEntranceIdPresenter = new AutoEntranceIdPresenter(mContext);
            autoEntranceIdPresenter.getAutoEntranceIdByVin(vin,cvn,null,carBrand);
        }
    }
}
