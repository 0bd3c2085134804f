/*
 * Drives a second Wi-Fi interface by calling platform methods on WifiManager and
 * ConnectivityManager through reflection, and keeps a per-SSID connection state for callers. A
 * connect request records state 2, then runs these steps in order: enable Wi-Fi, add and select a
 * WPA-PSK network through supplicant commands, set a static address, add an IP rule and route, and
 * poll STATUS once a second. The poll ends with state 3 on success or 0 on any failure. An
 * optional MonitorThread polls STATUS every two seconds, broadcasts an intent when a network
 * recorded as 3 drops, and resets it to 0. In debug builds every step is appended to a timestamped
 * log file, and a logcat dump is started next to it.
 */
package com.renvenix.physics.wifi.custom;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.physics.DPULinkSettingsInformation;
import com.renvenix.physics.downloadbin.util.MyFactory;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.MLog;
import com.renvenix.physics.wifi.Smartbox30DPUWiFiModeSettings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton; the reflective Method lookups are done once in the constructor, and
 * every later call checks the matching isExists flag before invoking.
 */
public class CustomWiFiControlForDualWiFi {
    private static final String TAG = "CustomWiFiControl";
    private WifiManager wifiManager;
    private ConnectivityManager cm;
    private static CustomWiFiControlForDualWiFi mCustomWiFiControlForDualWiFi;
    private Context mContext;
    private ConcurrentHashMap<String, Integer> mSSIDState;
    private MonitorThread monitorThread;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so the Context
     * passed on later calls is ignored.
     */
    public static CustomWiFiControlForDualWiFi getInstance(Context mContext) {
        if (mCustomWiFiControlForDualWiFi == null) {
            mCustomWiFiControlForDualWiFi = new CustomWiFiControlForDualWiFi(mContext);
        }
        return mCustomWiFiControlForDualWiFi;
    }

    /**
     * The debug branch needs MLog.isDebug; outside it logFilename stays null, and saveCurrentLog
     * returns before touching it.
     */
    private CustomWiFiControlForDualWiFi(Context context) {
        mContext = context;
        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mLogfile = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");   //追加第一次打开日志文件时的时间戳
        bufferedWriter = null;
        logFilename = null;
        monitorThread = null;
        if (MLog.isDebug) {
            String dataDir = Environment.getExternalStorageDirectory().getPath();
            SimpleDateFormat mformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH); //README: 定义日志文件名的时间格式：年月日时分秒，英文
            String path;
            File file;
            {
                path = String.format("%s%s%s%s%s", dataDir,//储存数据的根目录
                        File.separator,
                        "renvenix",//二级目录cnlaunch
                        File.separator,
                        "dual_wifi_log");//三级目录log文件夹
                file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    // Pruning runs only when the folder already exists, before this run's own log
                    // files are created.
                    deleteExpiredFile(path);
                }
                String fileTime1 = mformat.format(new Date());

                logFilename = String.format("%s%s%s%s", path,
                        File.separator,
                        fileTime1,
                        ".log");
            }
            {
                // The logcat dump goes to a second file whose timestamp has "01" appended, so it
                // never shares a name with logFilename, and because it ends in ".log" it counts
                // toward pruning too.
                String fileTime2 = mformat.format(new Date()) + "01";
                String filename = String.format("%s%s%s%s", path,
                        File.separator,
                        fileTime2,
                        ".log");
                // Starts logcat as a separate process writing the full log with thread and time
                // columns; an IOException from exec is only printed.
                String cmdline1 = String.format("logcat  -v  threadtime  -f   %s &", filename);
                try {

                    Runtime.getRuntime().exec(cmdline1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Maps SSID to its connection state: 0 idle or failed, 2 connecting, 3 connected; SSIDs
        // with no entry read as 0.
        mSSIDState = new ConcurrentHashMap<String, Integer>();

        // Each lookup returns null when the platform class does not declare a method of that name,
        // and the flags below record that outcome.
        method_ConnectivityManager_SetIpRuleAdd = checkClassMethodExists("android.net.ConnectivityManager", "SetIpRuleAdd");
        method_ConnectivityManager_SetIpRouteAdd = checkClassMethodExists("android.net.ConnectivityManager", "SetIpRouteAdd");
        method_ConnectivityManager_DeleteIpRule = checkClassMethodExists("android.net.ConnectivityManager", "DeleteIpRule");
        method_WifiManager_doCustomSupplicantCommandRlt = checkClassMethodExists("android.net.wifi.WifiManager", "doCustomSupplicantCommandRlt");
        method_WifiManager_setWifiEnabledRlt = checkClassMethodExists("android.net.wifi.WifiManager", "setWifiEnabledRlt");
        method_WifiManager_getWifiEnabledRlt = checkClassMethodExists("android.net.wifi.WifiManager", "getWifiEnabledRlt");
        isExistsMethod_ConnectivityManager_SetIpRuleAdd = method_ConnectivityManager_SetIpRuleAdd != null;
        isExistsMethod_ConnectivityManager_SetIpRouteAdd = method_ConnectivityManager_SetIpRouteAdd != null;
        isExistsMethod_ConnectivityManager_DeleteIpRule = method_ConnectivityManager_DeleteIpRule != null;
        isExistsMethod_WifiManager_doCustomSupplicantCommandRlt = method_WifiManager_doCustomSupplicantCommandRlt != null;
        isExistsMethod_WifiManager_setWifiEnabledRlt = method_WifiManager_setWifiEnabledRlt != null;
        isExistsMethod_WifiManager_getWifiEnabledRlt = method_WifiManager_getWifiEnabledRlt != null;
        Log.d(TAG,","+"isExistsMethod_ConnectivityManager_SetIpRuleAdd="+isExistsMethod_ConnectivityManager_SetIpRuleAdd
                        +",isExistsMethod_ConnectivityManager_SetIpRouteAdd="+isExistsMethod_ConnectivityManager_SetIpRouteAdd
                        +",isExistsMethod_ConnectivityManager_DeleteIpRule="+isExistsMethod_ConnectivityManager_DeleteIpRule
                        +",isExistsMethod_WifiManager_doCustomSupplicantCommandRlt="+isExistsMethod_WifiManager_doCustomSupplicantCommandRlt
                        +",isExistsMethod_WifiManager_setWifiEnabledRlt="+isExistsMethod_WifiManager_setWifiEnabledRlt
                        +",isExistsMethod_WifiManager_getWifiEnabledRlt="+isExistsMethod_WifiManager_getWifiEnabledRlt
                );
    }


    /**
     * Reflective handles found in the constructor; null when the platform lacks the method.
     */
    Method method_ConnectivityManager_SetIpRuleAdd;
    Method method_ConnectivityManager_SetIpRouteAdd;
    Method method_ConnectivityManager_DeleteIpRule;
    Method method_WifiManager_doCustomSupplicantCommandRlt;
    Method method_WifiManager_setWifiEnabledRlt;
    Method method_WifiManager_getWifiEnabledRlt;

    /**
     * Mirrors of the handles above being non-null; every public operation checks the relevant flag
     * first and returns its failure value instead of invoking.
     */
    boolean isExistsMethod_ConnectivityManager_SetIpRuleAdd;
    boolean isExistsMethod_ConnectivityManager_SetIpRouteAdd;
    boolean isExistsMethod_ConnectivityManager_DeleteIpRule;
    boolean isExistsMethod_WifiManager_doCustomSupplicantCommandRlt;
    boolean isExistsMethod_WifiManager_setWifiEnabledRlt;
    boolean isExistsMethod_WifiManager_getWifiEnabledRlt;


    /**
     * Sends one text command to the supplicant and returns its text reply; it gives "" when the
     * method is missing and null when the reflective call fails, so callers test with
     * TextUtils.isEmpty to cover both.
     */
    private String doCustomSupplicantCommandRltInvoke(Object object, String para) {
        if (!isExistsMethod_WifiManager_doCustomSupplicantCommandRlt) return "";
        try {
            return (String) method_WifiManager_doCustomSupplicantCommandRlt.invoke(object, para);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置对应SSID wifi连接状态
     *
     * @param ssid
     * @param status
     */
    private synchronized void setState(String ssid, int status) {
        mSSIDState.put(ssid, status);
    }

    /**
     * 判断SSID是否已连接
     *
     * @param ssid
     * @return
     */
    public synchronized int getState(String ssid) {
        // A missing entry means the SSID was never touched by this class, reported the same as a
        // failed or idle state.
        Integer status = mSSIDState.get(ssid);
        if (status == null) return 0;

        return status.intValue();
    }

    /**
     * Blocks the calling thread, polling STATUS about once per second, and finishes by recording
     * state 3 or 0 for the SSID.
     */
    private void waitWiFiConnectStateAfterSelectNetwork(String ssid, boolean manual) {
        saveCurrentLog("waitWiFiConnectStateAfterSelectNetwork ssid=" + ssid);
        int count = 0;
        // Manual connects allow 12 polls and automatic ones 6; for example, an automatic connect
        // that never reports CONNECTED sleeps 6 times, about 6 seconds, then records state 0.
        int totoal = manual ? 12 : 6;
        WiFiState wiFiState = getCurrentWiFiState(ssid);
        while (wiFiState.wpaState != WPAState.CONNECTED && count < totoal) {
            String log = String.format("waitWiFiConnectStateAfterSelectNetwork " +
                    "Tools.isSupportDualWiFi wiFiState=%s connectCount=%d", wiFiState.wpaState, count);
            if (MLog.isDebug) MLog.d(TAG, log);
            saveCurrentLog(log);
            count++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            wiFiState = getCurrentWiFiState(ssid);
        }
        if (wiFiState.wpaState == WPAState.CONNECTED) {
            setState(ssid, 3);
        } else {
            setState(ssid, 0);
        }
    }

    /**
     * 根据SSID连接网络
     * ADD_NETWORK
     * SET_NETWORK <network id> ssid "<network_name>"
     * SET_NETWORK <network id> key_mgmt WPA-PSK
     * SET_NETWORK <network id> psk "<password>"
     * SET_NETWORK <network id> scan_ssid 1
     * SELECT_NETWORK <network id>
     * STATIC 192.168.100.144
     * void setIpRule()
     *
     * @param ssid
     * @param password
     */
    public void autoConnectNetwork(final String ssid, final String password) {
        // Recording state 2 first lets getState callers see the SSID as connecting while the
        // background work runs.
        setState(ssid, 2);
        // If STATUS already reports CONNECTED, nothing is reconfigured and the SSID is marked 3 at
        // once.
        WiFiState wiFiState = getCurrentWiFiState(ssid);
        if (wiFiState.wpaState == WPAState.CONNECTED) {
            setState(ssid, 3);
            return;
        }
        // The connect steps run on a new thread, so this method returns right away and callers
        // learn the outcome only through getState.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isEnabled also returns false when its reflective method is missing;
                // setWifiEnabled then returns false for that case too, so the SSID ends at state
                // 0.
                if (!isEnabled() && !setWifiEnabled(true)) {
                    setState(ssid, 0);
                    return;
                }
                boolean connectParamsResult = addORUpdateNetwork(ssid, password);
                if (!connectParamsResult) {
                    setState(ssid, 0);
                    return;
                }
                // Order matters: the network is added and selected first, then the static address
                // is set, then the rule and route are added, and only then does polling begin.
                if (!setStaticIPAction()) {
                    setState(ssid, 0);
                    return;
                }
                if (!setIpRule()) {
                    setState(ssid, 0);
                    return;
                }
                waitWiFiConnectStateAfterSelectNetwork(ssid, false);
            }
        }).start();
    }

    /**
     * 手动在UI上操作连接设备
     *
     * @param ssid
     * @param password
     */
    public void manualConnectNetwork(final String ssid, final String password) {
        // Runs the same steps as autoConnectNetwork on the caller's thread, blocking for up to
        // about 12 seconds of polling, so it must not be called from the UI thread.
        setState(ssid, 2);
        WiFiState wiFiState = getCurrentWiFiState(ssid);
        if (wiFiState.wpaState == WPAState.CONNECTED) {
            setState(ssid, 3);
            return;
        }
        if (!isEnabled() && !setWifiEnabled(true)) {
            setState(ssid, 0);
            return;
        }
        boolean connectParamsResult = addORUpdateNetwork(ssid, password);
        if (!connectParamsResult) {
            setState(ssid, 0);
            return;
        }
        if (!setStaticIPAction()) {
            setState(ssid, 0);
            return;
        }
        if (!setIpRule()) {
            setState(ssid, 0);
            return;
        }
        waitWiFiConnectStateAfterSelectNetwork(ssid, true);
    }

    /**
     * 停止监控已连接状态
     */
    public synchronized void stopMonitor() {
        // Sets the stop flag; the running thread exits only after its current STATUS call and
        // two-second sleep finish.
        if (monitorThread != null) {
            monitorThread.setStop(true);
            monitorThread = null;
        }
    }

    /**
     * 监控已连接状态
     */
    public void monitorConnectedState(String ssid) {
        // Only one monitor runs at a time: the previous one is told to stop before a new thread
        // for the given SSID starts.
        if (monitorThread != null) {
            monitorThread.setStop(true);
            monitorThread = null;
        }
        monitorThread = new MonitorThread(ssid);
        monitorThread.start();
    }

    /**
     * Returns false both when Wi-Fi is off and when the platform method is missing or its call
     * throws.
     */
    public boolean isEnabled() {
        if (!isExistsMethod_WifiManager_getWifiEnabledRlt) return false;
        boolean enabled = false;
        try {
            Object o = method_WifiManager_getWifiEnabledRlt.invoke(wifiManager);
            enabled = (Boolean) o;
            saveCurrentLog(" isEnabled() =" + enabled);
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog(" isEnabled() Exception message=" + e.getMessage());
        }
        return enabled;
    }

    /**
     * Needs both setWifiEnabledRlt and DeleteIpRule to be present, even when enabling; otherwise
     * it returns false without acting.
     */
    public synchronized boolean setWifiEnabled(boolean enable) {
        if (!isExistsMethod_WifiManager_setWifiEnabledRlt || !isExistsMethod_ConnectivityManager_DeleteIpRule)
            return false;
        try {
            if (enable) {
                saveCurrentLog("wifiManager.setWifiEnabledRlt(true) start");
                method_WifiManager_setWifiEnabledRlt.invoke(wifiManager, true);
                saveCurrentLog(" wifiManager.setWifiEnabledRlt(true)");
            } else {
                saveCurrentLog("wifiManager.setWifiEnabledRlt(false) start");
                method_WifiManager_setWifiEnabledRlt.invoke(wifiManager, false);

                saveCurrentLog(" wifiManager.setWifiEnabledRlt(false)");

                // Disabling also calls DeleteIpRule on ConnectivityManager after Wi-Fi is switched
                // off; enabling never adds rules here, since setIpRule does that during a connect.
                method_ConnectivityManager_DeleteIpRule.invoke(cm);
                saveCurrentLog(" cm.DeleteIpRule()");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog(" setWifiEnabled Exception message=" + e.getMessage());
            return false;
        }
    }

    /**
     * Sends the scan command and returns true once the call returns; the supplicant's reply is not
     * checked, and results are read later with getScanResult.
     */
    public boolean startScan() {
        if (!isExistsMethod_WifiManager_doCustomSupplicantCommandRlt) return false;
        boolean result = false;
        try {
            saveCurrentLog("SCAN TYPE=ONLY start");
            doCustomSupplicantCommandRltInvoke(wifiManager, "SCAN TYPE=ONLY");
            saveCurrentLog("SCAN TYPE=ONLY");
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog(" SCAN TYPE=ONLY Exception message=" + e.getMessage());
        }
        return result;
    }

    /**
     * Checks WEP, then PSK, then EAP, and the first match wins; for example "[WPA2-PSK-CCMP][ESS]"
     * gives 2, and flags containing none of them give 0.
     */
    private static int getSecurity(String capabilities) {
        if (capabilities.contains("WEP")) {
            return 1; //WEP
        } else if (capabilities.contains("PSK")) {
            return 2; //PSK
        } else if (capabilities.contains("EAP")) {
            return 3; //EAP
        }
        return 0; //open network
    }

    /**
     * Returns information about security configuration of this AP for PSK networks
     *
     * @return value of security for PSK
     */
    private static int getPskType(String flag) {
        // "WPA2-PSK" does not contain "WPA-PSK" as a substring, so the two tests are independent;
        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" gives 3, and an open or EAP network gives -1.
        boolean wpa = flag.contains("WPA-PSK");
        boolean wpa2 = flag.contains("WPA2-PSK");
        if (wpa2 && wpa) {
            return 3; // WPA_WPA2;
        } else if (wpa2) {
            return 2; // WPA2;
        } else if (wpa) {
            return 1; // WPA;
        } else {
            Log.d("getPskType", "Received abnormal flag string: " + flag);
            return -1; // INVALID;
        }
    }

    /**
     * Parses the supplicant's tab-separated scan table into access point objects and keeps only
     * rows whose SSID is exactly 12 digits; it returns an empty list when the method is missing or
     * the reply cannot be read.
     */
    public List<AccessPointCustomInterface> getScanResult() {
        List<AccessPointCustomInterface> accessPointListCustom = new ArrayList<AccessPointCustomInterface>();
        if (!isExistsMethod_WifiManager_doCustomSupplicantCommandRlt)
            return accessPointListCustom;
        try {
            saveCurrentLog("SCAN_RESULTS start");
            String scanResults = doCustomSupplicantCommandRltInvoke(wifiManager, "SCAN_RESULTS");
            saveCurrentLog("SCAN_RESULTS \n " + scanResults);
            // A null reply makes the StringReader constructor throw, and the outer catch then
            // returns the empty list.
            BufferedReader br = new BufferedReader(new StringReader(scanResults));
            try {
                String result = br.readLine();
                saveCurrentLog("SCAN_RESULTS result " + result);
                // The first line is a header and is only logged; data rows start on the second
                // line.
                result = br.readLine();
                while (result != null) {
                    saveCurrentLog("SCAN_RESULTS result " + result);
                    String[] resultValue = result.split("\t");
                    saveCurrentLog("SCAN_RESULTS resultValue.size " + resultValue.length);
                    // Rows with fewer than five tab fields are skipped; columns 0 to 4 go into
                    // mac, bssid, rssi, the flags used for security and pskType, and ssid.
                    if (resultValue.length >= 5) {
                        AccessPointCustomInterface accessPointCustomInterface = new AccessPointCustomInterface();
                        accessPointCustomInterface.mac = resultValue[0];
                        accessPointCustomInterface.bssid = resultValue[1];
                        // An unparsable signal column leaves rssi at Integer.MAX_VALUE rather than
                        // failing the row.
                        int rssi = Integer.MAX_VALUE;
                        try {
                            rssi = Integer.parseInt(resultValue[2]);
                        } catch (Exception e) {
                        }
                        accessPointCustomInterface.rssi = rssi;
                        accessPointCustomInterface.security = getSecurity(resultValue[3]);
                        accessPointCustomInterface.pskType = getPskType(resultValue[3]);
                        accessPointCustomInterface.ssid = resultValue[4];
                        accessPointCustomInterface.isActive = false;
                        // STATUS tells only that the interface is connected, not to which SSID, so
                        // an access point is active only when it is also the SSID this class
                        // connected (state 3).
                        if (!TextUtils.isEmpty(accessPointCustomInterface.ssid) && getState(accessPointCustomInterface.ssid) == 3) {
                            if (getCurrentWiFiState(accessPointCustomInterface.ssid).wpaState == WPAState.CONNECTED) {
                                accessPointCustomInterface.isActive = true;
                            }
                        }
                        // Only SSIDs of exactly twelve digits are returned, such as
                        // "123456789012"; all other networks are dropped after being parsed.
                        if (accessPointCustomInterface.ssid.matches("([0-9]{12})")) {
                            accessPointListCustom.add(accessPointCustomInterface);
                        }
                    }
                    result = br.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog(" SCAN_RESULTS Exception message=" + e.getMessage());
        }
        return accessPointListCustom;
    }

    /**
     * Creates a new supplicant network entry for each call, sets SSID, WPA-PSK key management,
     * password and hidden-SSID scanning, then selects it; the result is whether SELECT_NETWORK
     * gave a non-empty reply.
     */
    private boolean addORUpdateNetwork(String ssid, String password) {
        if (!isExistsMethod_WifiManager_doCustomSupplicantCommandRlt) return false;
        boolean result = false;
        try {
            // ADD_NETWORK replies with the new network id, which is stored against the SSID and
            // then used as the id in every following SET_NETWORK and SELECT_NETWORK command.
            String addNetworkResult = doCustomSupplicantCommandRltInvoke(wifiManager, "ADD_NETWORK");
            if (TextUtils.isEmpty(addNetworkResult)) {
                return false;
            }
            //保存网络ID
            DPULinkSettingsInformation.getInstance().saveAPNetworkID(ssid, DPULinkSettingsInformation.getInstance().toInt(addNetworkResult));
            saveCurrentLog("ADD_NETWORK " + addNetworkResult);
            // The SSID and password are wrapped in double quotes so the supplicant reads them as
            // text; the replies to the SET_NETWORK commands are only logged, not checked.
            String cmd = "SET_NETWORK " + addNetworkResult + " ssid \"" + ssid + "\"";
            String setNetworkResult = doCustomSupplicantCommandRltInvoke(wifiManager, cmd);
            saveCurrentLog(cmd + setNetworkResult);
            cmd = "SET_NETWORK " + addNetworkResult + " key_mgmt WPA-PSK";
            setNetworkResult = doCustomSupplicantCommandRltInvoke(wifiManager, cmd);
            saveCurrentLog(cmd + " " + setNetworkResult);
            cmd = "SET_NETWORK " + addNetworkResult + " psk \"" + password + "\"";
            setNetworkResult = doCustomSupplicantCommandRltInvoke(wifiManager, cmd);
            // the password itself is kept out of the log file
            saveCurrentLog("SET_NETWORK " + addNetworkResult + " psk \"***\"" + setNetworkResult);
            cmd = "SET_NETWORK " + addNetworkResult + " scan_ssid 1";
            setNetworkResult = doCustomSupplicantCommandRltInvoke(wifiManager, cmd);
            saveCurrentLog(cmd + setNetworkResult);
            cmd = "SELECT_NETWORK " + addNetworkResult;
            String selectNetworkResult = doCustomSupplicantCommandRltInvoke(wifiManager, cmd);
            saveCurrentLog("SELECT_NETWORK " + selectNetworkResult);
            result = !TextUtils.isEmpty(selectNetworkResult);
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog(" addNetwork Exception message=" + e.getMessage());
        }
        return result;
    }

    /**
     * Sends the STATIC command with a fixed address on the 192.168.100.x subnet that setIpRule
     * later routes; an empty or null reply returns false.
     */
    private boolean setStaticIPAction() {
        if (!isExistsMethod_WifiManager_doCustomSupplicantCommandRlt) return false;
        try {
            saveCurrentLog("STATIC start");
            String iPResult = doCustomSupplicantCommandRltInvoke(wifiManager, "STATIC 192.168.100.144");
            saveCurrentLog("STATIC " + iPResult);
            if (TextUtils.isEmpty(iPResult)) return false;
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog("STATIC Exception message=" + e.getMessage());
        }
        return true;
    }

    /**
     * Result of one STATUS query; a new instance starts at empty SSID and NONE, which is what
     * callers get whenever the query cannot run.
     */
    public static class WiFiState {
        public String ssid;
        public WPAState wpaState;

        public WiFiState() {
            reset();
        }

        private void reset() {
            ssid = "";
            wpaState = WPAState.NONE;
        }
    }

    public enum WPAState {
        NONE,
        CONNECTING,
        CONNECTED
    }

    /**
     * The ssid argument is only copied into the result; the state comes from a single STATUS query
     * about the interface as a whole.
     */
    public WiFiState getCurrentWiFiState(String ssid) {
        WiFiState wifiState = new WiFiState();
        wifiState.ssid = ssid;

        // If Wi-Fi is off, or the supplicant method is missing, the default NONE state is returned
        // without asking the supplicant.
        if (!isEnabled()) {
            saveCurrentLog("getCurrentWiFiState state is WPAState.NONE isEnabled() =false");
            return wifiState;
        }
        if (!isExistsMethod_WifiManager_doCustomSupplicantCommandRlt) return wifiState;
        try {
            saveCurrentLog("STATUS start");
            String state = doCustomSupplicantCommandRltInvoke(wifiManager, "STATUS");
            saveCurrentLog("STATUS " + state);
            if (!TextUtils.isEmpty(state)) {
                // Only the exact replies "CONNECTED" and "CONNECTEDING", case ignored, map to
                // CONNECTED and CONNECTING; any other text or an empty reply gives NONE.
                if (state.equalsIgnoreCase("CONNECTED")) {
                    wifiState.wpaState = WPAState.CONNECTED;
                    saveCurrentLog("getCurrentWiFiState state is WPAState.CONNECTED");
                } else if (state.equalsIgnoreCase("CONNECTEDING")) {
                    wifiState.wpaState = WPAState.CONNECTING;
                    saveCurrentLog("getCurrentWiFiState state is WPAState.CONNECTEDING");
                } else {
                    wifiState.wpaState = WPAState.NONE;
                    saveCurrentLog("getCurrentWiFiState state is WPAState.NONE");
                }
            } else {
                wifiState.wpaState = WPAState.NONE;
                saveCurrentLog("getCurrentWiFiState state is WPAState.NONE");
            }
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog(" GET_NETWORK ssid Exception message=" + e.getMessage());
        }
        return wifiState;
    }


    private boolean setIpRule() {
        if (!isExistsMethod_ConnectivityManager_SetIpRuleAdd) return false;
        boolean result = false;
        try {
            saveCurrentLog("setIpRule start");
            method_ConnectivityManager_SetIpRuleAdd.invoke(cm, "192.168.100.0/24", "192.168.100.1");

            method_ConnectivityManager_SetIpRouteAdd.invoke(cm, "192.168.100.1");
            saveCurrentLog(" setIpRule success");
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            saveCurrentLog(" setIpRule Exception message=" + e.getMessage());
        }
        return result;
    }

    //日志文件的保存句柄
    private SimpleDateFormat mLogfile;
    BufferedWriter bufferedWriter;
    String logFilename;

    /**
     * Opens the log file in append mode, writes one timestamped line, and closes it on every call,
     * so lines from separate threads never share an open writer; it does nothing unless
     * MLog.isDebug.
     */
    private void saveCurrentLog(String text) {
        if (!MLog.isDebug) return;

        BufferedWriter bufferedWriter;
        try {
            // If the file cannot be opened, for example when external storage is unavailable, the
            // line is dropped and only the stack trace is printed.
            bufferedWriter = new BufferedWriter(new FileWriter(logFilename, true));
        } catch (IOException e) {
            bufferedWriter = null;
            e.printStackTrace();
        }
        if (bufferedWriter != null) {
            try {
                bufferedWriter.write(mLogfile.format(new Date()));//再次时间
                bufferedWriter.write("     CustomWiFiControl:");
                bufferedWriter.write(text);
                bufferedWriter.newLine();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Number of ".log" files the log folder keeps when pruning; deleteExpiredFile uses it to
     * decide how many of the oldest to remove.
     */
    private static final int RESERVE_APP_LOG_FILE_COUNT = 3;

    // 保存最近的RESERVE_APP_LOG_FILE_COUNT个log文件

    private static Vector<File> scanAppLogFiles(String dir) {
        // Collects the plain ".log" files in dir and returns them sorted oldest first by
        // last-modified time; a missing or unreadable folder gives an empty list.
        Vector<File> logfiles = new Vector<File>();
        File dirs = new File(dir);
        File[] files = dirs.listFiles();
        if (files == null) return logfiles;

        for (File file : files) {
            if (!file.isDirectory() && file.getName().endsWith(".log")) {
                logfiles.add(file);
            }
        }

        // Pairwise exchange sort: after pass i, position i holds the oldest file among those left,
        // and f1 is reloaded after each swap so later comparisons use the new occupant.
        for (int i = 0; i < logfiles.size() - 1; i++) {
            File f1 = logfiles.elementAt(i);
            for (int j = i + 1; j < logfiles.size(); j++) {
                File f2 = logfiles.elementAt(j);
                if (f1.lastModified() > f2.lastModified()) {
                    logfiles.setElementAt(f2, i);
                    logfiles.setElementAt(f1, j);
                    f1 = logfiles.elementAt(i);
                }
            }
        }

        return logfiles;
    }

    /**
     * Deletes the oldest log files so that, with the limit of 3, two remain before this run adds
     * its own.
     */
    private static void deleteExpiredFile(String dir) {
        Vector<File> logfiles = scanAppLogFiles(dir);
        if (logfiles.size() >= RESERVE_APP_LOG_FILE_COUNT) {
            // With 5 files, n is 5 + 1 - 3 = 3, so the three oldest are deleted and two remain;
            // fewer than 3 files deletes nothing.
            int n = logfiles.size() + 1 - RESERVE_APP_LOG_FILE_COUNT;
            for (int i = 0; i < n; i++) {
                File f = logfiles.elementAt(i);
                if (f != null) f.delete();
            }
        }
    }

    /**
     * Finds a method by name among those the class declares itself, so inherited methods are not
     * seen and the first overload with a matching name is returned whatever its parameters; any
     * exception, such as a missing class, yields null.
     */
    private Method checkClassMethodExists(String className, String method) {
        Method curMethod = null;
        try {
            Log.e(TAG, " checkClassMethodExists " + className + "   " + method);
            Class<?> curClass = Class.forName(className);
            //curClass.getMethods() 返回 类或接口的公共函数，包括基类
            //curClass.getDeclaredMethods() 返回类或接口声明的所有函数
            Method[] methods = curClass.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                Log.e(TAG, className + " method= " + methods[i].getName());
                if (methods[i].getName().equals(method)) {
                    Log.e(TAG, className + " find method= " + methods[i].getName());
                    curMethod = methods[i];
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "checkClassMethodExists error: " + e.toString());
        }
        return curMethod;
    }


    /**
     * Polls STATUS every two seconds for one SSID until its stop flag is set; getState and
     * setState reach the shared map of the enclosing instance.
     */
    public class MonitorThread extends Thread {
        /**
         * Read and written only through the synchronized accessors, so a stop request made on
         * another thread is seen by the loop.
         */
        private boolean isStop;
        private String ssid;

        public MonitorThread(String ssid) {
            isStop = false;
            this.ssid = ssid;
        }

        public synchronized boolean isStop() {
            return isStop;
        }

        public synchronized void setStop(boolean isStop) {
            this.isStop = isStop;
        }

        @Override
        public void run() {
            while (!isStop()) {
                WiFiState wiFiState = getCurrentWiFiState(ssid);
                saveCurrentLog("getState(ssid)=" + CustomWiFiControlForDualWiFi.this.getState(ssid));
                // Fires only while the SSID is recorded as 3 and STATUS is not CONNECTED; the
                // state is then set to 0, so one drop produces one broadcast until a later connect
                // records 3 again.
                if (CustomWiFiControlForDualWiFi.this.getState(ssid) == 3 && (wiFiState.wpaState == WPAState.NONE || wiFiState.wpaState == WPAState.CONNECTING)) {
                    saveCurrentLog("getState(ssid) == STATE_CONNECTED && wifiState.wpaState == WPAState.NONE ");
                    if (mContext != null) {
                        saveCurrentLog("mContext !=null mContext.sendBroadcast");
                        Intent i = new Intent("CUSTOMWiFiConnectDisconnected");
                        mContext.sendBroadcast(i);
                    }
                    //change ssid state
                    setState(ssid, 0);
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过UDP广播命令，扫描设备
     *
     * @param ssid
     * @return
     */
    private boolean getCurrentWiFiStateByUdpSniff(String ssid) {
        byte[] buf = new byte[1024];
        // Builds the request datagram from the command bytes; the same bytes are also passed to
        // the reply check to match the answer against this request.
        byte[] scrBuf1 = MyFactory.creatorForOrderMontage().generateSmartbox30LinuxCommonCommand(new byte[]{0x2c, 0x2a}, null);
        if (MLog.isDebug)
            MLog.d(TAG, "DatagramSocket.send  requestBuffer=" + ByteHexHelper.bytesToHexStringWithSearchTable(scrBuf1));
        DatagramSocket action_ds = null;
        DatagramPacket dp_send = null;
        DatagramPacket dp_receive = null;
        try {
            action_ds = new DatagramSocket();
            // The request is broadcast to the whole 192.168.100.x subnet instead of to one host,
            // with a 250 ms wait for each reply.
            String broadIP = "192.168.100.255";
            InetAddress loc = InetAddress.getByName(broadIP);
            InetSocketAddress destAddress = new InetSocketAddress(loc, 22536);
            dp_send = new DatagramPacket(scrBuf1, scrBuf1.length, destAddress);
            dp_receive = new DatagramPacket(buf, 1024);
            action_ds.setSoTimeout(250);
        } catch (Exception e) {
            MLog.e(TAG, "DatagramSocket initialize error,exception :" + e.getMessage());
            return Boolean.FALSE;
        }
        int tries = 0;
        boolean wantResponseFromTarget = false;
        // Up to three rounds of send and receive; a failed send or a receive timeout sleeps 500 ms
        // and starts the next round, so three timeouts take about three times 750 ms and return
        // false.
        while ((!wantResponseFromTarget) && tries < 3) {
            tries++;
            try {
                action_ds.send(dp_send);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                if (MLog.isDebug)
                    MLog.e(TAG, "send broadcast error,exception :" + e.getMessage() + " ; " + (3 - tries) + "  more tries...");
                continue;//发送失败重新发
            }

            try {
                action_ds.receive(dp_receive);
                if (MLog.isDebug) {
                    MLog.d(TAG, "DatagramSocket.receive  buffer=" + ByteHexHelper.bytesToHexStringWithSearchTable(dp_receive.getData(), 0, dp_receive.getLength()));
                    MLog.e(TAG, "dp_receive ip:" + dp_receive.getAddress().getHostAddress());
                    MLog.e(TAG, "dp_receive port:" + dp_receive.getPort());
                }
                if (Smartbox30DPUWiFiModeSettings.analysisDPUWiFiDatagramAnswerCommand(ssid, scrBuf1, dp_receive.getData())) {
                    wantResponseFromTarget = true;
                    break;
                }
            } catch (Exception e) {
                // After a failed receive the buffer is zeroed and reattached, so the next reply is
                // not checked against bytes left from an earlier packet.
                Arrays.fill(buf, (byte) 0);
                dp_receive.setData(buf);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                if (MLog.isDebug)
                    MLog.e(TAG, "receive broadcast error,exception :" + e.getMessage() + " ; " + (3 - tries) + "  more tries...");
                continue;//接收超时重新发
            }
        }
        // The socket is closed on both outcomes; it stays open only for the length of this call.
        action_ds.close();
        return wantResponseFromTarget;
    }
}
