/*
 * Checks the server for newer public firmware and diagnostic software for one device serial,
 * collects what should be installed, and broadcasts the result on the event bus. startRequest
 * resets the shared result list and issues request code 10 (public package) or goes straight to 11
 * (diagnostic software). The async manager runs doInBackground for the query and then calls
 * onSuccess or onFailure. After code 10, control chains to 11, except that a successful code 10
 * for DOWNLOADBIN_TC_ANDROID posts event 17 at once. Event 17 carries the collected list; event 18
 * marks a code 11 step that found nothing or failed.
 */
package com.renvenix.diagnose.utils.software;

import android.content.Context;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.action.UpgradeAction;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestPublicSoftsResponse;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.Lang;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.socket.utils.MLog;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class UpgradeManager implements OnDataListener {
    /**
     * Single shared instance; release() only clears it, so the next getInstance call builds a new
     * manager around whatever context is then passed.
     */
    private static UpgradeManager mInstance;
    private UpgradeAction upgradeAction;
    private AsyncTaskManager mAsyncTaskManager;
    private String serialNo;
    private String mSoftPackageId;
    /**
     * 系统语言ID
     */
    private String lanId, defaultLanId;
    /**
     * Result list shared across the request chain: emptied by each startRequest, appended to in
     * onSuccess under its own lock, and handed as event data by postEvent.
     */
    private List<X431PadDtoSoft> mUpgradeLists;
    private Context mContext;
    private UpgradeUtils mUpgradeUtils;
    /**
     * When true, code 11 returns a List of every package newer than the installed one instead of a
     * single matching package.
     */
    private boolean isTestApp = false;
    private String tag = UpgradeManager.class.getSimpleName();
    /**
     * Only affects code 11 in normal mode: when true, a matching package is returned only if its
     * server version is newer than the installed one.
     */
    private boolean isCheckUpgrade = false;//true只返回可升级的诊断软件

    /**
     * The check is repeated inside the class lock even though the method is already synchronized;
     * only the context from the first call is kept.
     */
    public synchronized static UpgradeManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UpgradeManager.class) {
                if (mInstance == null) {
                    mInstance = new UpgradeManager(context);
                }
            }
        }

        return mInstance;
    }

    public void release() {
        mInstance = null;
    }

    private UpgradeManager(Context context) {
        mContext = context;
        initUpgrade();
    }

    private void initUpgrade() {
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
        upgradeAction = new UpgradeAction(mContext);
        mUpgradeUtils = new UpgradeUtils(mContext);
        // Overwrites the "32" default set by the field initializer, which runs before this
        // constructor body; the value is sent with the code 11 query.
        apkbit = DeviceUtils.getAppBit();
        // Picks the primary and fallback language ids for server queries: zh-TW and zh-HK fall
        // back to English, other zh uses its own id for both, and every other language falls back
        // to English.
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
     * softPackageID must not be null, because doInBackground and onSuccess call equals and
     * equalsIgnoreCase on it.
     */
    public void startRequest(String serialno, String softPackageID, boolean isCheckUpgrade, boolean isEzdiag) {
        this.isCheckUpgrade = isCheckUpgrade;
        // The existing list object is cleared rather than replaced, so any earlier event that
        // carried this list now sees it emptied.
        if (mUpgradeLists != null) {
            mUpgradeLists.clear();
        } else {
            mUpgradeLists = new ArrayList<>();
        }
        serialNo = serialno;
        mSoftPackageId = softPackageID;
        NLog.i("ykw", "UpgradeManager  开始请求  >>>>>>>>>>>>>>>>>>>>>>>  serialNo ==" + serialNo + "  softPackageID == " + softPackageID
                + "  isCheckUpgrade == " + this.isCheckUpgrade);
        // 简易版直接请求诊断软件(11)，否则先请求公共包(10)
        if (isEzdiag) {
            request(11);
        } else {
            request(10);
        }
    }

    /**
     * The flag is also the request code passed back into doInBackground, onSuccess and onFailure,
     * which is how the chain knows which step finished.
     */
    public void request(int flag) {
        mAsyncTaskManager.request(flag, true, this);
    }
    String apkbit="32";
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        Object object = null;
        NLog.e("ykw", "doInBackground requestCode == " + requestCode);
        switch (requestCode) {
            case 10: {
                /**
                 * 请求最新公共包
                 */
                LatestPublicSoftsResponse publicSoftsResponse = upgradeAction.queryLatestPublicSofts(serialNo, lanId, defaultLanId);
                if (publicSoftsResponse != null && publicSoftsResponse.getCode() == 0) {
                    List<X431PadDtoSoft> padDtoSofts = publicSoftsResponse.getX431PadSoftList();
                    if (padDtoSofts != null && padDtoSofts.size() > 0) {
                        for (int i = 0; i < padDtoSofts.size(); i++) {
                            X431PadDtoSoft bean2 = padDtoSofts.get(i);
                            // Any id containing "DOWNLOADBIN_" matches, the exact
                            // DOWNLOADBIN_TC_ANDROID id included; the first matching entry decides
                            // the result.
                            if (bean2 != null && (bean2.getSoftPackageID().equals("DOWNLOADBIN_TC_ANDROID")
                                    || bean2.getSoftPackageID().contains("DOWNLOADBIN_"))) {
                                String maxLocalVersion = mUpgradeUtils.getFirmwareVersion();

                                // The entry becomes a mandatory type 2 download when
                                // compareVersion(server, local) is true, or whenever the requested
                                // package is DOWNLOADBIN_TC_ANDROID; the local version is null
                                // when DOWNLOAD.ini is absent.
                                if (StringUtils.compareVersion(bean2.getVersionNo(), maxLocalVersion) || mSoftPackageId.equals("DOWNLOADBIN_TC_ANDROID")) {
                                    bean2.setUrl(DiagnoseUrl.publicsoftUrl);
                                    bean2.setType(2);
                                    bean2.setMust(true);
                                } else {
                                    MLog.d(tag, UpgradeManager.class.getSimpleName() + " current downloadbin version is new");
                                    // Leaves doInBackground entirely with null, so onSuccess adds
                                    // nothing for this step and later entries are not examined.
                                    return null;
                                }
                                object = bean2;
                                break;
                            }
                        }
                    }
                }
            }
            break;
            case 11: {
                /**
                 * 请求简易版诊断软件
                 */

                LatestDiagSoftsResponse diagSoftsResponse = null;
                // A thrown query error is caught here, so the step still returns normally with a
                // null result, which onSuccess turns into event 18.
                try {
                    diagSoftsResponse = upgradeAction.queryLatestDiagSoftsForEzDiag(serialNo, lanId,apkbit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (diagSoftsResponse != null && diagSoftsResponse.getCode() == 0) {
                    List<X431PadDtoSoft> padSofts = diagSoftsResponse.getX431PadSoftList();
                    List<X431PadDtoSoft> list=new ArrayList<>();
                    if (padSofts != null && padSofts.size() > 0){
                        for (X431PadDtoSoft bean : padSofts) {
                            // Test mode: each package is compared with its installed version and
                            // only the newer ones are gathered into list.
                            if(isTestApp){
                                String oldversion = mUpgradeUtils.getDiagSoftVersion(serialNo, bean.getSoftPackageID(),
                                        bean.getLanId());
                                bean.setMaxOldVersion(oldversion);
                                if (StringUtils.compareVersion(bean.getVersionNo(), oldversion)) {
                                    bean.setChecked(true);
                                } else {
                                    bean.setChecked(false);
                                }
                                bean.setType(3);
                                bean.setUrl(DiagnoseUrl.diagsoftUrl);
                                if(bean.isChecked()){
                                    list.add(bean);
                                }
                            }else {
                                // Normal mode: only the entry whose id equals the requested
                                // package is used, and the loop stops at the first match.
                                if (bean.getSoftPackageID().equals(mSoftPackageId)) {
                                    String oldversion = mUpgradeUtils.getDiagSoftVersion(serialNo, bean.getSoftPackageID(),
                                            bean.getLanId());
                                    bean.setMaxOldVersion(oldversion);
                                    bean.setType(3);
                                    bean.setUrl(DiagnoseUrl.diagsoftUrl);
                                    NLog.e("ykw", "bean1.getVersionNo()=" + bean.getVersionNo() + " ,maxOldVersion=" + oldversion);
                                    if (StringUtils.compareVersion(bean.getVersionNo(), oldversion)) {
                                        bean.setChecked(true);
                                    } else {
                                        bean.setChecked(false);
                                    }
                                    // Example: server V2.0 against installed V2.0 leaves the bean
                                    // unchecked, so with isCheckUpgrade true the result stays null
                                    // and event 18 follows; with it false the bean is returned
                                    // anyway.
                                    if (isCheckUpgrade) {
                                        if (bean.isChecked()) {
                                            object = bean;
                                        }
                                    } else {
                                        object = bean;
                                    }
                                    break;
                                }
                            }


                        }
                        // In test mode the list is returned even when empty, so onSuccess posts
                        // event 17 without adding anything.
                        if(isTestApp){
                            object=list;
                        }
                    }
                }
            }
            break;
        }
        return object;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        NLog.i("ykw", "onSuccess   requestCode == " + requestCode);
        switch (requestCode) {
            case 10: {
                if (result != null) {// 需要升级
                    synchronized (mUpgradeLists) {
                        X431PadDtoSoft upgradeBean = (X431PadDtoSoft) result;
                        mUpgradeLists.add(upgradeBean);
                    }

                }
                // A successful public package step for DOWNLOADBIN_TC_ANDROID skips the diagnostic
                // query, so only the firmware entry, if any, is reported.
                if (mSoftPackageId.equalsIgnoreCase("DOWNLOADBIN_TC_ANDROID")) {
                    postEvent(17);
                } else {
                    request(11);
                }
            }
            break;
            case 11: {
                // A null result means no matching or newer diagnostic package was found, reported
                // as event 18.
                if (result != null) {
                    synchronized (mUpgradeLists) {
                        if(isTestApp){
                            mUpgradeLists.addAll((List<X431PadDtoSoft>) result);
                        }else {
                            X431PadDtoSoft upgradeBean = (X431PadDtoSoft) result;
                            mUpgradeLists.add(upgradeBean);
                        }

                    }
                    postEvent(17);
                } else {
                    postEvent(18);
                }
            }
            break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        NLog.i("ykw", "onSuccess   requestCode == " + requestCode);
        switch (requestCode) {
            case 10: {
                // A failed public package query does not stop the check; the diagnostic query
                // still runs.
                request(11);
            }
            break;
            case 11: {
                postEvent(18);
            }
            break;
        }
    }

    /**
     * Every event is marked successful; only the type (17 or 18) tells the receiver whether an
     * upgrade was found, and the data is always the shared list.
     */
    private void postEvent(int msgType) {
        CommonEvent loginEvent = new CommonEvent();
        loginEvent.setEventType(msgType);
        loginEvent.setSuccessful(true);

        loginEvent.setData(mUpgradeLists);
        EventBus.getDefault().post(loginEvent);
    }

}
