/*
 * Checks a server for the newest Bluetooth firmware package for a device serial and announces the
 * outcome on the default EventBus. startRequest stores the serial and package id and has
 * AsyncTaskManager run request code 10 with this shared instance as listener. doInBackground turns
 * a found version into a mandatory download record, onSuccess appends it to mUpgradeLists and
 * posts event 17, and no version or any failure posts event 18.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.action.UpgradeAction;
import com.renvenix.diagnose.module.upgrade.model.LatestBTFirwareResponse;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.diagnose.utils.software.UpgradeManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.lang.Lang;
import com.renvenix.framework.utils.lang.LangManager;
import com.hw.baseproject.eventbus.CommonEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 蓝牙固件在线升级管理
 */
public class FirwareUpgrade implements OnDataListener {
    private String tag = UpgradeManager.class.getSimpleName();
    private Context mContext;
    private String mSoftPackageID = "BLE_OTA";

    private String lanId, defaultLanId;

    private List<X431PadDtoSoft> mUpgradeLists;

    private AsyncTaskManager mAsyncTaskManager;
    private UpgradeAction upgradeAction;

    private String serialNo;

    private static FirwareUpgrade mInstance = null;

    private FirwareUpgrade(Context context) {
        this.mContext = context;
        mUpgradeLists = new ArrayList<>();
        initUpgrade();
    }

    /**
     * The whole check runs under the class lock, so one instance exists until release; the context
     * from the creating call is kept and later arguments are ignored.
     */
    public static FirwareUpgrade getInstance(Context context) {
        synchronized (FirwareUpgrade.class) {
            if (mInstance == null) {
                synchronized (FirwareUpgrade.class) {
                    if (mInstance == null)
                        mInstance = new FirwareUpgrade(context);
                }
            }
            return mInstance;
        }
    }

    /**
     * After release, the next getInstance builds a fresh object and recomputes the language ids.
     */
    public void release() {
        if (mUpgradeLists != null) {
            mUpgradeLists.clear();
        }
        mInstance = null;
    }

    /**
     * Example: zh with country TW queries with the TW id and an English default, zh with any
     * country but TW or HK uses the CN id for both, and fr uses its own id with an English
     * default.
     */
    private void initUpgrade() {
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
        upgradeAction = new UpgradeAction(mContext);
        if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
            if (LangManager.getCountry().equalsIgnoreCase("TW")) {
                lanId = LangManager.getLangId(Lang.TW);
                defaultLanId = LangManager.getLangId(Lang.EN);
            } else if (LangManager.getCountry().equalsIgnoreCase("HK")) {
                lanId = LangManager.getLangId(Lang.HK);
                defaultLanId = LangManager.getLangId(Lang.EN);
            } else {
                lanId = LangManager.getLangId(Lang.CN);
                defaultLanId = lanId;
            }
        } else {
            lanId = LangManager.getLangId(LangManager.getLanguage());
            defaultLanId = LangManager.getLangId(Lang.EN);
        }
    }

    /**
     * serialNo and mSoftPackageID must be set here before the request, because doInBackground
     * reads them from the fields.
     */
    public void startRequest(String serialNo, String softPackageId) {
        this.serialNo = serialNo;
        this.mSoftPackageID = softPackageId;
        request(10);
    }

    public void request(int requestCode) {
        mAsyncTaskManager.request(requestCode, true, this);
    }

    @Override
    public Object doInBackground(int action) throws HttpException {
        LatestBTFirwareResponse response = upgradeAction.queryLatestBtFirware(serialNo, lanId, mSoftPackageID);
        // A missing response, or one without a max version, yields null, which onSuccess reports
        // as event 18.
        if (response!=null&&response.getAppSoftSoftMaxVersion() != null) {
            X431PadDtoSoft soft=new X431PadDtoSoft();
            soft.setSoftPackageID(mSoftPackageID);
            soft.setFileName(mSoftPackageID);
            soft.setSoftName(mSoftPackageID);
            soft.setUrl(DiagnoseUrl.btFirwareDownloadUrl);
            soft.setType(4);
            soft.setMust(true);
            soft.setVersionNo(response.getAppSoftSoftMaxVersion().getVersionNo());
            soft.setVersionDetailId(response.getAppSoftSoftMaxVersion().getVersionDetailId());
            return soft;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Only request code 10 is handled; results for any other code post no event.
        switch (requestCode) {
            case 10:
                //有更新结果, 推送更新结果消息通知
                if (result != null) {
                    if (mUpgradeLists == null) {
                        mUpgradeLists = new ArrayList<>();
                    }
                    // Records accumulate across checks until release, so repeating a check that
                    // finds the same version adds it again.
                    synchronized (mUpgradeLists) {
                        mUpgradeLists.add((X431PadDtoSoft) result);
                    }
                    postEvent(17);
                } else {
                    //无更新, 推送检查结束消息
                    postEvent(18);
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Failures are reported with the same event type as no update, so subscribers cannot tell
        // them apart.
        postEvent(18);
    }

    /**
     * Every event is marked successful and carries the accumulated list, which may be empty for
     * event 18.
     */
    private void postEvent(int eventType) {
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        event.setSuccessful(true);
        event.setData(mUpgradeLists);
        EventBus.getDefault().post(event);
    }
}
