/*
 * Builds and caches the tabbed car-icon lists for the diagnose screen, keyed by the category bit
 * flags in CarIconTools. Each public request method can claim an AsyLock for a request id, then
 * passes that id to AsyncTaskManager with this object as the listener. doInBackground reads the
 * stored car and heavy-duty serial numbers, may initialise and update the icon store through
 * CarIconUtils, and rebuilds dataLists from the category mask that getIndexArray computes.
 * onSuccess and onFailure both hand the shared dataLists to the one registered listener, so that
 * listener must be set before a request finishes.
 */
package com.renvenix.diagnose.Activity.diagnose.caricon;

import static com.renvenix.diagnose.Activity.diagnose.caricon.CarIconTools.*;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.KoreaIcon;
import com.renvenix.diagnose.utils.AsyLock;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

import java.util.List;

/**
 * Acts as its own OnDataListener, so every request it issues comes back through doInBackground,
 * onSuccess and onFailure of this same instance.
 */
public class CarIconManager implements OnDataListener {
    private static final String TAG = "CarIconManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile CarIconManager instance;
    /**
     * Icon lists keyed by category flag. Null means nothing is loaded yet, or changeSerial or an
     * empty serial in doInBackground cleared it. The code here replaces the whole array instead of
     * editing its entries.
     */
    private SparseArray<List<CarIcon>> dataLists = null;
    private Context mContext = null;
    /**
     * Stored only for callers to read back; neither key affects which lists are built.
     */
    private int currentKey = ALL;
    private int currentHeavydutyKey = CAR;
    CarIconUtils utils = null;
    /**
     * Set to true by changeSerial when the request it would start is already locked.
     */
    private boolean isNeedReUpdate = false;
    private OnCarIconUpdateListener onUpdateListener = null;

    public void selectKey(int key) {
        currentKey = key;
    }

    public void selectHeavydutyKey(int key) {
        currentHeavydutyKey = key;
    }

    public int getCurrentKey() {
        return currentKey;
    }

    public int getCurrentHeavydutyKey() {
        return currentHeavydutyKey;
    }

    /**
     * Keeps the application context, so the singleton holds no Activity; the context passed by
     * later callers is ignored once the instance exists.
     */
    public static CarIconManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CarIconManager.class) {
                if (instance == null) {
                    instance = new CarIconManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Public, so instances can also be built directly, apart from the one that getInstance hands
     * out.
     */
    public CarIconManager(Context context) {
        this.mContext = context;
        utils = CarIconUtils.getInstance(context);
    }

    /**
     * Picks the request id. It is 600012 when icons can be shown, or on MM3 either 600018
     * (preference matco_only_henvy true) or 600017; otherwise it is 10000. For example, MM3 with
     * the preference false gives 600017, which updates with the flag true and builds unsorted
     * lists. If that id is locked, only isNeedReUpdate is set.
     */
    public void changeSerial() {
        NLog.i(TAG, "changeSerial =");
        if (Tools.canCariconDisplay(mContext)) {
            int code = 600012;
            if (Tools.isMM3(mContext)) {
                if (PreferencesManager.getInstance(mContext).get("matco_only_henvy", false)) {
                    code = 600018;
                } else {
                    code = 600017;
                }
            }

            if (AsyLock.isLocked(code)) {
                isNeedReUpdate = true;
            } else {
                // Clearing the cache first makes getIconDataLists return null until the new lists
                // arrive, so no list for the old serial is served meanwhile.
                dataLists = null;
                AsyLock.putAsyLock(code);
                AsyncTaskManager.getInstance(mContext).request(code, false, this);
            }
        } else {
            if (AsyLock.isLocked(10000)) {
                isNeedReUpdate = true;
            } else {
                dataLists = null;
                AsyLock.putAsyLock(10000);
                AsyncTaskManager.getInstance(mContext).request(10000, false, this);
            }
        }
    }

    /**
     * 更新车系图标
     */
    public void updateHenvySoft() {
        // Request 600018 updates only the heavy-duty serial and puts a single heavy-duty list
        // under ALL. It is skipped silently while that lock is held, and unlike changeSerial it
        // keeps the cached lists until the rebuild replaces them.
        NLog.d(TAG, "updateSoft enter.");
        if (!AsyLock.isLocked(600018)) {
            AsyLock.putAsyLock(600018);
            AsyncTaskManager.getInstance(mContext).request(600018, false, this);
        }
    }

    /**
     * 更新车系图标
     */
    public void updateSoft() {
        // Request 10000: initialise if needed, update both serials, then build sorted lists.
        NLog.d(TAG, "updateSoft enter.");
        if (!AsyLock.isLocked(10000)) {
            AsyLock.putAsyLock(10000);
            AsyncTaskManager.getInstance(mContext).request(10000, false, this);
        }
    }

    /**
     * 更新车系图标
     */
    public void updateSoftNoHide() {
        // Request 600012: same update as 10000, but the lists are built with isNeedSort false.
        if (!AsyLock.isLocked(600012)) {
            AsyLock.putAsyLock(600012);
            AsyncTaskManager.getInstance(mContext).request(600012, false, this);
        }
    }

    /**
     * 通过enforce设置 强制重新请求新车系图标
     */
    public void updateSoftNoHideEnforce() {
        // Request 600017 passes true to the CarIconUtils update calls; the lists are built
        // unsorted.
        if (!AsyLock.isLocked(600017)) {
            AsyLock.putAsyLock(600017);
            AsyncTaskManager.getInstance(mContext).request(600017, false, this);
        }
    }

    /**
     * get the latest soft, then don't update the car icon list, just check the
     * new soft.
     */
    public void getLatestSoft() {
        // Rebuilds the sorted lists without updating the icon store. It is skipped while request
        // 10000 runs, because that request rebuilds the same lists. It takes no lock itself, so
        // repeated calls can overlap.
        if (AsyLock.isLocked(10000)) {
            return;
        }
        AsyncTaskManager.getInstance(mContext).request(10004, false, this);
    }

    /**
     * Same rebuild as getLatestSoft, but it ignores the 10000 lock.
     */
    public void getLatestSoftNoLock() {
        AsyncTaskManager.getInstance(mContext).request(10004, false, this);
    }

    public void getLatestSoftNoHideNoLock() {
        AsyncTaskManager.getInstance(mContext).request(600013, false, this);
    }

    /**
     * Unsorted rebuild. It only waits for 600012, not for 600017 or 600018, which also rebuild.
     */
    public void getLatestSoftNoHide() {
        if (AsyLock.isLocked(600012)) {
            return;
        }
        AsyncTaskManager.getInstance(mContext).request(600013, false, this);
    }

    /**
     * Request 600014 builds only the ALL list, passing true as the third argument of
     * getAllCarList.
     */
    public void getLatestSoftNoHideEnforceLoadCarAndHeavy() {
        if (AsyLock.isLocked(600014)) {
            return;
        }
        AsyncTaskManager.getInstance(mContext).request(600014, false, this);
    }

    /**
     * Returns the cache if present. Otherwise it starts an asynchronous rebuild and returns null;
     * the data reaches the caller later through onCarIconUpdate. true selects the sorted 10004
     * path, false the unsorted 600013 path.
     */
    public SparseArray<List<CarIcon>> getIconDataLists(boolean changeSerial) {
        NLog.d(TAG, "getIconDataLists enter.");
        if (dataLists != null) {
            return dataLists;
        }
        // Not loaded yet, request the latest soft list.
        if (changeSerial) {
            getLatestSoft();
        } else {
            getLatestSoftNoHide();
        }
        return null;
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        // Both serials are read fresh from preferences on every request, so a serial changed since
        // the request was queued takes effect here.
        PreferencesManager sp = PreferencesManager.getInstance(mContext);
        String serialNo = sp.get("carSerialNo");
        String heavydutySerialNo = sp.get("heavydutySerialNo");
        // If the both serialNo are null or empty, then don't get the latest
        // soft.
        if (TextUtils.isEmpty(serialNo) && TextUtils.isEmpty(heavydutySerialNo)) {
            dataLists = null;
            return null;
        }

        // A fresh array replaces the existing one before the new one is built. Anyone holding the
        // old reference keeps its contents.
        if (dataLists == null) {
            dataLists = new SparseArray<List<CarIcon>>();
        } else {
            dataLists = new SparseArray<List<CarIcon>>();
        }
        // An unknown id returns null but leaves dataLists as the empty array created above.
        switch (id) {
            case 10000:
                // Init first.
                if (utils.isNeedInit()) {
                    utils.initCarIcon();
                }
                // Check and update the soft icons.
                if (Tools.isCarAndHeavySerialNo(serialNo, mContext) && serialNo.equals(heavydutySerialNo)) {
                    utils.update(serialNo, false);
                } else {
                    utils.updateCarAndHeavyduty(serialNo, heavydutySerialNo, false);
                }
                // Generate the icon data.
                dataLists = loadList(getIndexArray(), serialNo, heavydutySerialNo);
                break;
            case 600012:
                // Init first.
                if (utils.isNeedInit()) {
                    utils.initCarIcon();
                }
                // Check and update the soft icons.
                if (Tools.isCarAndHeavySerialNo(serialNo, mContext) && serialNo.equals(heavydutySerialNo)) {
                    utils.update(serialNo, false);
                } else {
                    utils.updateCarAndHeavyduty(serialNo, heavydutySerialNo, false);
                }
                // Generate the icon data, here we must be use the no hide.
                dataLists = loadListNoHide(getIndexArray(), serialNo, heavydutySerialNo);
                break;
            case 10004:
                // Generate the icon data.
                dataLists = loadList(getIndexArray(), serialNo, heavydutySerialNo);
                break;
            case 600013:
                // Generate the icon data.
                dataLists = loadListNoHide(getIndexArray(), serialNo, heavydutySerialNo);
                break;
            case 600014:
                // No init or update; the result holds at most the ALL entry.
                dataLists = loadListNoHideEnforceLoadCarAndHeavy(getIndexArray(), serialNo, heavydutySerialNo);
                break;
            case 600018:
                // Init first.
                if (utils.isNeedInit()) {
                    utils.initCarIcon();
                }
                // Check and update the soft icons.
                utils.update(heavydutySerialNo, true);
                // Generate the icon data, here we must be use the no hide.
                dataLists = loadHenvyListMatco(getIndexArray(), heavydutySerialNo);
                break;
            case 600017:
                // Init first.
                if (utils.isNeedInit()) {
                    utils.initCarIcon();
                }
                // Check and update the soft icons.
                if (Tools.isCarAndHeavySerialNo(serialNo, mContext) && serialNo.equals(heavydutySerialNo)) {
                    utils.update(serialNo, true);
                } else {
                    utils.updateCarAndHeavyduty(serialNo, heavydutySerialNo, true);
                }
                // Generate the icon data, here we must be use the no hide.
                dataLists = loadListNoHide(getIndexArray(), serialNo, heavydutySerialNo);
                break;

            default:
                return null;
        }
        return dataLists;
    }

    /**
     * Puts the heavy-duty area list under the ALL key, so the result has at most one entry and
     * never the HDCAR key.
     */
    private SparseArray<List<CarIcon>> loadHenvyListMatco(int indexArray, String heavyduty_serial) {
        SparseArray<List<CarIcon>> list = new SparseArray<>();
        // Heavyduty vehicles go into the ALL item.
        if (isInclude(indexArray, ALL)) {
            list.put(ALL, utils.getAreaCarList(CarIconUtils.HEAVYDUTY, heavyduty_serial, false));
        }
        return list;
    }

    /**
     * load the data list.
     */
    private SparseArray<List<CarIcon>> loadList(int indexArray, String serialNo, String heavydutySerialNo) {
        boolean isNeedSort = true;
        SparseArray<List<CarIcon>> list = new SparseArray<>();
        if (isInclude(indexArray, ALL)) {
            list.put(ALL, utils.getAllCarList(serialNo, isNeedSort, false));
        }
        initAreaCarList(indexArray, list, serialNo, heavydutySerialNo, isNeedSort);
        return list;
    }

    /**
     * Each classification flag present in the mask gets its own list of heavy-duty vehicles of
     * that function class. The caller passes its isNeedSort value as needLocalHide.
     */
    private void loadHeavydutyList(SparseArray<List<CarIcon>> list, int indexArray,
                                   String heavyduty_serial, boolean needLocalHide) {
        if (list == null) {
            return;
        }
        if (isInclude(indexArray, CAR)) {
            list.put(CAR, utils.getTheFuncClaVehicles(CarIconUtils.CARS, CarIconUtils.HEAVYDUTY, heavyduty_serial, needLocalHide));
        }
        if (isInclude(indexArray, ENGINE)) {
            list.put(ENGINE, utils.getTheFuncClaVehicles(CarIconUtils.ENGINE, CarIconUtils.HEAVYDUTY, heavyduty_serial, needLocalHide));
        }
        if (isInclude(indexArray, NEW_ENERGY)) {
            list.put(NEW_ENERGY, utils.getTheFuncClaVehicles(CarIconUtils.NEWENERGY, CarIconUtils.HEAVYDUTY, heavyduty_serial, needLocalHide));
        }
        if (isInclude(indexArray, ELECTRONIC_CONTROL)) {
            list.put(ELECTRONIC_CONTROL, utils.getTheFuncClaVehicles(CarIconUtils.ELETRONICCONTROL, CarIconUtils.HEAVYDUTY, heavyduty_serial, needLocalHide));
        }
        if (isInclude(indexArray, PROGRAMMING)) {
            list.put(PROGRAMMING, utils.getTheFuncClaVehicles(CarIconUtils.PROGRAMMING, CarIconUtils.HEAVYDUTY, heavyduty_serial, needLocalHide));
        }
    }

    /**
     * Load the data list without sorting.
     */
    private SparseArray<List<CarIcon>> loadListNoHide(int indexArray, String serialNo, String heavydutySerialNo) {
        boolean isNeedSort = false;
        SparseArray<List<CarIcon>> list = new SparseArray<>();
        if (isInclude(indexArray, ALL)) {
            list.put(ALL, utils.getAllCarList(serialNo, isNeedSort, false));
        }
        initAreaCarList(indexArray, list, serialNo, heavydutySerialNo, isNeedSort);
        return list;
    }

    /**
     * Builds no area tabs, unlike loadListNoHide; it only passes true as getAllCarList's third
     * argument.
     */
    private SparseArray<List<CarIcon>> loadListNoHideEnforceLoadCarAndHeavy(int indexArray, String serialNo, String heavydutySerialNo) {
        boolean isNeedSort = false;
        SparseArray<List<CarIcon>> list = new SparseArray<>();
        if (isInclude(indexArray, ALL)) {
            list.put(ALL, utils.getAllCarList(serialNo, isNeedSort, true));
        }
        return list;
    }

    /**
     * On MM3 it adds nothing, so the result holds at most the caller's ALL entry. Elsewhere each
     * tab's flag must be present in indexArray.
     */
    private void initAreaCarList(int indexArray, SparseArray<List<CarIcon>> list,
                                 String serialNo, String heavydutySerialNo, boolean isNeedSort) {
        // Judge wether is MM3 project true is matco
        if (!Tools.isMM3(mContext)) {
            // VINSCAN and HISTORY are stored with a null list, so their keys are present in the
            // array with no icons attached.
            if (isInclude(indexArray, VINSCAN)) {
                list.put(VINSCAN, null);
            }
            if (isInclude(indexArray, HISTORY)) {
                list.put(HISTORY, null);
            }

            if (isInclude(indexArray, RECENTLY)) {
                list.put(RECENTLY, utils.getRecentlyCarList(isNeedSort));
            }

            // The split also needs the stored preference is_show_heavyduty_classification, which
            // is separate from the GDApplication flag that put the classification bits into the
            // mask. When the preference is on and the serial is not an HD1 connector, the
            // CAR/ENGINE/… lists replace the single HDCAR entry.
            if (isInclude(indexArray, HDCAR)) {
                boolean showHeavydutyClassification = PreferencesManager.getInstance(mContext).get("is_show_heavyduty_classification", false);
                if (showHeavydutyClassification && !Tools.isHD1Connector(heavydutySerialNo)) {
                    loadHeavydutyList(list, indexArray, heavydutySerialNo, isNeedSort);
                } else {
                    list.put(HDCAR, utils.getAreaCarList(CarIconUtils.HEAVYDUTY, heavydutySerialNo, isNeedSort));
                }
            }

            if (isInclude(indexArray, AMERICA)) {
                list.put(AMERICA, utils.getAreaCarList(getDBKey(AMERICA), serialNo, isNeedSort));
            }
            if (isInclude(indexArray, EUROPE)) {
                list.put(EUROPE, utils.getAreaCarList(getDBKey(EUROPE), serialNo, isNeedSort));
            }
            if (isInclude(indexArray, ASIA)) {
                list.put(ASIA, utils.getAreaCarList(getDBKey(ASIA), serialNo, isNeedSort));
            }
            if (isInclude(indexArray, CHINA)) {
                list.put(CHINA, utils.getAreaCarList(getDBKey(CHINA), serialNo, isNeedSort));
            }
            if (isInclude(indexArray, RESET)) {
                list.put(RESET, utils.getAreaCarList(getDBKey(RESET), serialNo, isNeedSort));
            }
            // The Korea tab exists only on PADIIIKO. It is derived from the Asia list through
            // KoreaIcon, not read under its own database key.
            if (isInclude(indexArray, KOREA) && Tools.isPADIIIKO(mContext)) {
                list.put(KOREA, KoreaIcon.getKoreaCarList(utils.getAreaCarList(getDBKey(ASIA), serialNo, isNeedSort)));
            }
        }
    }

    @Override
    public void onSuccess(int id, Object object) {
        switch (id) {
            case 10000:
            case 10002:
            case 10004:
            case 600012:
            case 600013:
            case 600014:
            case 600017:
            case 600018:
                if (onUpdateListener != null) {
                    onUpdateListener.onCarIconUpdate(dataLists);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onFailure(int id, int error, Object object) {
        switch (id) {
            case 10000:
            case 10002:
            case 10004:
            case 600012:
            case 600013:
            case 600017:
            case 600014:
            case 600018:
                if (onUpdateListener != null) {
                    onUpdateListener.onCarIconUpdate(dataLists);
                }
                break;

            default:
                break;
        }
    }

    /**
     * get the index of the parse array.
     */
    public int getIndexArray() {
        boolean isFavorites = Boolean.parseBoolean(GDApplication.isEnableFavorites); // Whether favorites are enabled.
        boolean isReset = Tools.isShowReset(mContext); // Judge whether should show reset.
        // Whether heavyduty is enabled.
        boolean isHeavydutyEnanle = GDApplication.isThrottle() ? true : Tools.isShowHeavyduty(mContext);
        // Whether history is enabled and shown.
        boolean isHistory = Boolean.parseBoolean(GDApplication.enableHistoryDiagnose)
                && Boolean.parseBoolean(GDApplication.isShowHistory);
        // Whether vinscan is available.
        boolean isVinscanAvaiable = Boolean.parseBoolean(GDApplication.isEnableVinscan) && !DiagnoseConstants.isCloudDiagnose;
        // Whether the heavyduty classification items are shown.
        boolean is_show_heavyduty_classification = Boolean.parseBoolean(GDApplication.is_show_heavyduty_classification);

        // Init the category array.
        int indexArray = 0;

        // Judge the whether show the item by keys.
        if (isFavorites) {
            indexArray |= FAVORITES;
        }
        if (isReset) {
            indexArray |= RESET;
        }
        if (isHeavydutyEnanle) {
            indexArray |= HDCAR;
            if (is_show_heavyduty_classification) {
                indexArray |= CAR | ENGINE | NEW_ENERGY | ELECTRONIC_CONTROL | PROGRAMMING;
            }
        }
        if (isHistory) {
            indexArray |= HISTORY;
        }
        if (isVinscanAvaiable) {
            indexArray |= VINSCAN;
        }
        // The first matching product branch wins, and the three special branches bypass every
        // exclusion list below.
        if (Tools.isEuroProHD(mContext)) {
            indexArray |= ALL | RECENTLY;
        } else if (Tools.isMacTools(mContext)) {
            indexArray |= ALL | RECENTLY | AMERICA | EUROPE | ASIA | JAPAN;
        } else if (Tools.isPADIIIKO(mContext)) {
            indexArray |= ALL | RECENTLY | AMERICA | EUROPE | ASIA | CHINA | KOREA;
        } else {
            // judge some special project have no China item.
            if (!Tools.isUSAProject(mContext) && !GDApplication.isThrottle()
                    && !GDApplication.is_small_ecology_jaccarzy()
                    && !Tools.isBaicyxProject(mContext)
                    && !Tools.isHanTengProject(mContext)
                    && !Tools.isRED(mContext)
                    && !GDApplication.isIs_ZNA()
                    && !Tools.isPADIIICHERYProject(mContext)
                    && !Tools.isPADIIICheryholding(mContext)
                    && !Tools.isPADIIIDFM(mContext)
                    && !Tools.isPADIIIEXEED(mContext)
                    && !Tools.isPRO3SGLEAGLE(mContext)
                    && !Tools.isPADIIIDFLZ(mContext)) {
                indexArray |= CHINA;
            }
            indexArray |= ALL;

            // judge some special project have no the item.
            if (!Tools.isTorque(mContext) && !GDApplication.isThrottle()
                    && !GDApplication.is_small_ecology_jaccarzy()
                    && !Tools.isBaicyxProject(mContext)
                    && !Tools.isHanTengProject(mContext)
                    && !GDApplication.isIs_ZNA()
                    && !Tools.isPADIIICHERYProject(mContext)
                    && !Tools.isPADIIICheryholding(mContext)
                    && !Tools.isPADIIIEXEED(mContext)
                    && !Tools.isPADIIIDFM(mContext)
                    && !Tools.isPRO3SGLEAGLE(mContext)
                    && !Tools.isPADIIIDFLZ(mContext)) {
                indexArray |= RECENTLY;
            }
            if (!GDApplication.is_small_ecology_jaccarzy()
                    && !GDApplication.isThrottle()
                    && !Tools.isBaicyxProject(mContext)
                    && !Tools.isHanTengProject(mContext)
                    && !Tools.isRED(mContext)
                    && !GDApplication.isIs_ZNA()
                    && !Tools.isPADIIICHERYProject(mContext)
                    && !Tools.isPADIIICheryholding(mContext)
                    && !Tools.isPADIIIEXEED(mContext)
                    && !Tools.isPADIIIDFM(mContext)
                    && !Tools.isPRO3SGLEAGLE(mContext)
                    && !Tools.isPADIIIDFLZ(mContext)) {
                indexArray |= AMERICA | EUROPE | ASIA;
            }
        }
        return indexArray;

    }

    /**
     * get the db key by category code.
     *
     * @param code the category code
     */
    public final String getDBKey(int code) {
        String key = "NULL";
        switch (code) {
            case AMERICA:
                key = CarIconUtils.USA;
                break;
            case EUROPE:
                key = CarIconUtils.EUROPE;
                break;
            case ASIA:
                key = CarIconUtils.ASIA;
                break;
            case CHINA:
                key = CarIconUtils.CHINA;
                break;
            case HDCAR:
                key = CarIconUtils.HEAVYDUTY;
                break;
            case RESET:
                key = CarIconUtils.RESET;
                break;
            case JAPAN:
                key = CarIconUtils.JAPAN;
                break;
            case KOREA:
                key = CarIconUtils.KOREA;
            default:
                break;
        }
        return key;
    }

    /**
     * Builds the same sorted lists as loadList on the calling thread and returns them. It leaves
     * dataLists untouched and checks no lock.
     */
    public SparseArray<List<CarIcon>> reloadList() {
        boolean isNeedSort = true;
        String serialNo = PreferencesManager.getInstance(mContext).get("carSerialNo");
        String heavydutySerialNo = PreferencesManager.getInstance(mContext).get("heavydutySerialNo");
        // Generate the icon data.
        SparseArray<List<CarIcon>> list = new SparseArray<>();
        if (isInclude(getIndexArray(), ALL)) {
            list.put(ALL, utils.getAllCarList(serialNo, isNeedSort, false));
        }
        initAreaCarList(getIndexArray(), list, serialNo, heavydutySerialNo, isNeedSort);
        return list;
    }

    public interface OnCarIconUpdateListener {
        void onCarIconUpdate(SparseArray<List<CarIcon>> lists);

        void onAddedFavoritesUpdate(int key);
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null stops the
     * notifications.
     */
    public void setOnUpdateListener(OnCarIconUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    /**
     * Judge whether the list contain the value.
     *
     * @param list The parse list.
     * @param value The item to judge.
     * @return If the list don't contain the value, return false,
     * otherwise return true.
     */
    public static boolean isInclude(int list, int value) {
        // True only when every bit of value is set. With list 0x4FE, ALL (0x2) gives true and
        // VINSCAN (0x1) gives false; a multi-bit value needs all of its bits.
        return (list & value) == value;
    }

}
