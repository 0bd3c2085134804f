/*
 * Turns each JSON screen from the diagnosis engine into bean objects and passes it to the app's
 * callback. stdJsonToUI reads the root's type and data (an object, or text holding one), records
 * any "path" in DiagnoseConstants, and dispatch then picks the case by type. fill builds beans by
 * reflection, through public setters named after the JSON keys. The list, ecu, ecuLines, integers
 * and inputs helpers build the nested arrays and objects. History and function screens are handled
 * even when no callback is set, while any other type then returns false. Some screens also update
 * DiagnoseInfo and DiagnoseProcessInfoUtil as they pass.
 */
package com.renvenix.diagnosemodule;

import android.os.Bundle;
import android.text.TextUtils;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCentralGateWayNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDualHighSpeedLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartData;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the screens the diagnosis engine sends (message 50, JsonConstText's form) into the Basic*
 * beans and hands each to the DiagnoseDataCallback set by the app. The root "type" names the
 * screen; list items are objects whose keys are the bean's properties.
 */
public class DiagnoseUIDataBusiness {
    /**
     * Compared with the root "type" as exact text, so "0500" or " 500" matches no case and the
     * screen is refused.
     */
    public static final String TYPE_DIALOG = "100";
    public static final String TYPE_MENU = "300";
    public static final String TYPE_FAULTCODE = "500";
    public static final String TYPE_DATASTREAM = "600";
    public static final String TYPE_DATASTREAM_SELECT = "610";
    public static final String TYPE_ACTIVETEST = "700";
    public static final String TYPE_SPECIAFUNCTION = "800";
    public static final String TYPE_SYSTEM_STATUS = "900";
    public static final String TYPE_SYSTEM_SCAN = "910";
    public static final String TYPE_INPUT = "1200";
    public static final String TYPE_IM_READINESS = "1300";
    public static final String TYPE_VEHICLE_DATA = "1400";
    public static final String TYPE_CENTRAL_GATEWAY = "1500";
    public static final String TYPE_DUAL_HIGHSPEED = "1510";
    public static final String TYPE_DASHBOARD = "1600";
    public static final String TYPE_FLOWCHART = "1700";
    public static final String TYPE_HISTORY = "1900";
    public static final String TYPE_FUNCTION = "2000";
    public static final String TYPE_DTC_HELP = "2500";
    public static final String TYPE_FUNCTION_HELP = "2600";
    public static final String TYPE_WEB_REQUEST = "2800";
    /** dialog ui type of a loading dialog (any other is a message box) */
    public static final String UI_LOADING = "90";
    /** data-stream select ui type of a free choice of streams */
    public static final String UI_CUSTOM_SELECT = "611";

    /**
     * Until this is set, only history and function screens are handled; every other screen returns
     * false and is dropped.
     */
    private DiagnoseDataCallback callback;
    /**
     * When false, message boxes are dropped but loading dialogs (ui type "90") still go through;
     * either way the screen counts as handled.
     */
    private boolean bCanShowDialog = true;
    /**
     * Set by the first menu screen and never cleared here.
     */
    private boolean isDiagnoseFlagAfterMenuIsDisplay = false;
    private int currentVer = 0;

    public void setCallbackListener(DiagnoseDataCallback callback) {
        this.callback = callback;
    }

    public void setbCanShowDialog(boolean bCanShowDialog) {
        this.bCanShowDialog = bCanShowDialog;
    }

    /** true once the engine has shown a menu, that is once the diagnosis runs */
    public boolean getIsDiagnoseFlagAfterMenuIsDisplay() {
        return isDiagnoseFlagAfterMenuIsDisplay;
    }

    public int getCurrentVer() {
        return currentVer;
    }

    public void setCurrentVer(int currentVer) {
        this.currentVer = currentVer;
    }

    /**
     * Closes the dialog of a type that the engine opened.
     */
    public void closeAlertDialog(String type, boolean closeAll) {
        // Only the type reaches the callback; with no callback set, the call does nothing.
        if (callback != null) {
            callback.onDiagnoseCloseDialogCallback(type);
        }
    }

    /**
     * Parses one screen and hands it on. Returns false when the text is no screen of a known type.
     */
    public boolean stdJsonToUI(String json) {
        // Null or empty text is refused before any parsing.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // Text that is not a JSON object throws, and the catch below turns that into false.
            JSONObject root = new JSONObject(json);
            // A missing type gives "", which matches no case.
            String type = root.optString(JsonConstText.Const_Text_Type);
            Object dataObject = root.opt(JsonConstText.Const_Text_Data);
            // The data may come as an object or as text holding one, such as the string
            // {"title":"ABS"}. Missing data becomes an empty object, while text that is not an
            // object throws and the screen is refused.
            JSONObject data = dataObject instanceof JSONObject ? (JSONObject) dataObject
                    : new JSONObject(dataObject == null ? "{}" : dataObject.toString());
            // Saved before dispatch, so the path is kept even for screens of unknown type.
            if (data.has("path")) {
                DiagnoseConstants.DIAGNOSE_CURRENT_PATH = data.optString("path");
            }
            return dispatch(type, data);
        } catch (JSONException e) {
            // JSON errors thrown by any helper inside dispatch also end here and give false.
            e.printStackTrace();
            return false;
        }
    }

    private boolean dispatch(String type, JSONObject data) throws JSONException {
        // Read once for all cases; a missing key gives "", never null.
        String title = data.optString(JsonConstText.Const_Text_Title);
        String help = data.optString(JsonConstText.Const_Text_Help);
        String uiType = data.optString(JsonConstText.Const_Text_UIType);
        // History and function screens are checked before the callback, so they are handled even
        // when no app listens.
        if (TYPE_HISTORY.equals(type)) {
            readHistory(uiType, data.optString(JsonConstText.Const_Text_Value));
            return true;
        }
        if (TYPE_FUNCTION.equals(type)) {
            return true;
        }
        if (callback == null) {
            return false;
        }
        switch (type) {
            case TYPE_DIALOG:
                if (bCanShowDialog || UI_LOADING.equals(uiType)) {
                    callback.onDiagnoseDialogCallback(type, uiType, title, data.optString(JsonConstText.Const_Text_Content),
                            list(data.optJSONArray("buttons"), BasicButtonBean.class));
                }
                return true;
            case TYPE_MENU: {
                // The list is built before the flag is set. A menu whose items are not all objects
                // therefore throws, leaves the flag as it was and returns false.
                ArrayList<BasicMenuBean> menus = list(data.optJSONArray(JsonConstText.Const_Text_Menudata), BasicMenuBean.class);
                isDiagnoseFlagAfterMenuIsDisplay = true;
                // With no ui type, the screen type "300" is passed as the menu type.
                callback.onDiagnoseMenuDataCallback(TextUtils.isEmpty(uiType) ? type : uiType, title, help,
                        data.optInt("firstitem", 0), menus);
                return true;
            }
            case TYPE_FAULTCODE: {
                ArrayList<BasicFaultCodeBean> codes = list(data.optJSONArray("faultcodes"), BasicFaultCodeBean.class);
                // Falls back to the title when the data has no "system" key. The name goes to
                // DiagnoseInfo and, with its codes, to DiagnoseProcessInfoUtil.
                String system = data.optString("system", title);
                DiagnoseInfo.getInstance().setSysId(system);
                DiagnoseProcessInfoUtil.getInstance().recordSystem(system, codes);
                callback.onDiagnoseFaultCodeDataCallback(TextUtils.isEmpty(uiType) ? type : uiType, codes);
                return true;
            }
            case TYPE_DATASTREAM:
                callback.onDiagnoseDataStreamCallback(uiType, title, list(data.optJSONArray("datastream"), BasicDataStreamBean.class),
                        data.optString("pagecount", "1"), data.optString("count"));
                return true;
            case TYPE_DATASTREAM_SELECT:
                callback.onDiagnoseDataStreamSelectCallback(uiType, list(data.optJSONArray("items"), BasicSelectMenuBean.class),
                        data.optBoolean("checkall", false));
                return true;
            case TYPE_ACTIVETEST:
                callback.onDiagnoseActiveTestCallback(uiType, title, list(data.optJSONArray("datastream"), BasicDataStreamBean.class),
                        list(data.optJSONArray("buttons"), BasicButtonBean.class));
                return true;
            case TYPE_SPECIAFUNCTION: {
                ArrayList<ArrayList<BasicSpeciaFunctionBean>> rows = new ArrayList<ArrayList<BasicSpeciaFunctionBean>>();
                JSONArray rowArray = data.optJSONArray("rows");
                // Each row must itself be an array of cell objects; one bad row throws and the
                // whole screen is refused.
                for (int i = 0; rowArray != null && i < rowArray.length(); i++) {
                    rows.add(list(rowArray.getJSONArray(i), BasicSpeciaFunctionBean.class));
                }
                ArrayList<BasicSpeciaFunctionBean> head = list(data.optJSONArray("head"), BasicSpeciaFunctionBean.class);
                callback.onDiagnoseSpeciaFunctionCallback(uiType, title, head, rows,
                        list(data.optJSONArray("buttons"), BasicButtonBean.class), data.optInt("columns", head.size()));
                return true;
            }
            case TYPE_SYSTEM_STATUS: {
                ArrayList<BasicSystemStatusBean> systems = new ArrayList<BasicSystemStatusBean>();
                JSONArray array = data.optJSONArray("systems");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // fill skips arrays, so each system's fault codes are read separately just
                    // below.
                    BasicSystemStatusBean system = fill(new BasicSystemStatusBean(), item);
                    ArrayList<BasicFaultCodeBean> codes = list(item.optJSONArray("faultcodes"), BasicFaultCodeBean.class);
                    system.setSystemFaultCodeBean(codes);
                    // Each system's codes are recorded under its name while the list is built,
                    // before the callback runs.
                    DiagnoseProcessInfoUtil.getInstance().recordSystem(system.getSystemName(), codes);
                    systems.add(system);
                }
                callback.onDiagnoseSystemStatusCallback(data.optString("codetype"), uiType, systems);
                return true;
            }
            case TYPE_SYSTEM_SCAN:
                // A scan screen carries one system's values at the top level of data, with no list
                // around them.
                callback.onDiagnoseSystemScanCallback(fill(new BasicSystemStatusBean(), data));
                return true;
            case TYPE_IM_READINESS:
                callback.onDiagnoseIMReadinessCallback(uiType, list(data.optJSONArray("items"), BasicAITHDIMData.class));
                return true;
            case TYPE_VEHICLE_DATA:
                callback.onDiagnoseVehicleDataCallback(uiType, list(data.optJSONArray("items"), BasicJLDatastreamBean.class));
                return true;
            case TYPE_CENTRAL_GATEWAY: {
                BasicCentralGateWayNetWorkLayoutBean layout = fill(new BasicCentralGateWayNetWorkLayoutBean(), data);
                layout.setArLayoutLineColor(integers(data.optJSONArray("linecolors")));
                layout.setArrEcuData(ecuLines(data.optJSONArray("lines")));
                layout.setArBtn(list(data.optJSONArray("buttons"), BasicButtonBean.class));
                // A missing or non-object gateway gives a null ECU rather than an empty one.
                layout.setCentralGateWayeEcu(ecu(data.optJSONObject("gateway")));
                callback.onDiagnoseCentralGateWayCallback(layout);
                return true;
            }
            case TYPE_DUAL_HIGHSPEED: {
                BasicDualHighSpeedLayoutBean layout = fill(new BasicDualHighSpeedLayoutBean(), data);
                ArrayList<String> lineTitles = new ArrayList<String>();
                JSONArray titles = data.optJSONArray("linetitles");
                for (int i = 0; titles != null && i < titles.length(); i++) {
                    lineTitles.add(titles.getString(i));
                }
                layout.setArLayoutLineTitle(lineTitles);
                layout.setArLayoutLineColor(integers(data.optJSONArray("linecolors")));
                layout.setArLayoutLineECUs(ecuLines(data.optJSONArray("lines")));
                // The "public" ECUs form one flat list, unlike the per-line lists above.
                ArrayList<BasicEcuNetWorkLayoutBean> shared = new ArrayList<BasicEcuNetWorkLayoutBean>();
                JSONArray publicEcus = data.optJSONArray("public");
                for (int i = 0; publicEcus != null && i < publicEcus.length(); i++) {
                    shared.add(ecu(publicEcus.getJSONObject(i)));
                }
                layout.setArPublicECUs(shared);
                layout.setArBtn(list(data.optJSONArray("buttons"), BasicButtonBean.class));
                callback.onDiagnoseDualHighSpeedCallback(layout);
                return true;
            }
            case TYPE_DASHBOARD:
                // An absent or non-array items key gives an empty array, so the callback never
                // receives null.
                callback.onDiagnoseDashBoardCallback(data.optJSONArray("items") == null ? new JSONArray() : data.optJSONArray("items"));
                return true;
            case TYPE_FLOWCHART: {
                BasicFlowChartBean flowChart = new BasicFlowChartBean();
                flowChart.setArrFlowPoint(list(data.optJSONArray("points"), BasicFlowChartData.class));
                // Buttons here are flow-chart data beans too, filled the same way as the points.
                flowChart.setArrBtn(list(data.optJSONArray("buttons"), BasicFlowChartData.class));
                callback.onDiagnoseFlowChartCallback(flowChart);
                return true;
            }
            case TYPE_INPUT:
                callback.onDiagnoseInputCallback(title, inputs(data.optJSONArray("inputs")));
                return true;
            case TYPE_DTC_HELP:
            case TYPE_FUNCTION_HELP:
                // Both help types share one callback and are told apart by the type passed first.
                callback.onDiagnoseHelpCallback(type, data.optString("dataid"), data.optString("dataversion"),
                        data.optString("softid"), data.optString("language"));
                return true;
            case TYPE_WEB_REQUEST: {
                // Every data key is copied. Integer values go in as ints and all others as text,
                // so true becomes "true", a JSON null becomes "null" and a nested object becomes
                // its JSON text.
                Bundle request = new Bundle();
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = data.get(key);
                    if (value instanceof Integer) {
                        request.putInt(key, (Integer) value);
                    } else {
                        request.putString(key, String.valueOf(value));
                    }
                }
                callback.onDiagnoseWebRequestCallback(request);
                return true;
            }
            default:
                // Unknown types are refused even when a callback is set.
                return false;
        }
    }

    /** vehicle data the engine read (1901 make, 1902 model, 1905 year, 1906 VIN) */
    private static void readHistory(String dataId, String value) {
        // Keyed by the history screen's ui type; other ids are ignored and the screen still counts
        // as handled.
        switch (dataId) {
            case "1901":
                DiagnoseInfo.getInstance().setMake(value);
                break;
            case "1902":
                DiagnoseInfo.getInstance().setModel(value);
                break;
            case "1905":
                DiagnoseInfo.getInstance().setYear(value);
                break;
            case "1906":
                DiagnoseInfo.getInstance().setVin(value);
                // The VIN is also kept in a static field of DiagnoseConstants.
                DiagnoseConstants.VIN_CODE = value;
                break;
            default:
                break;
        }
    }

    /**
     * Builds input fields with fill and adds each field's "choices" array as a list of strings,
     * since fill itself skips arrays.
     */
    private static ArrayList<BasicInputBean> inputs(JSONArray array) throws JSONException {
        ArrayList<BasicInputBean> inputs = new ArrayList<BasicInputBean>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            BasicInputBean input = fill(new BasicInputBean(), item);
            ArrayList<String> choices = new ArrayList<String>();
            JSONArray choiceArray = item.optJSONArray("choices");
            for (int k = 0; choiceArray != null && k < choiceArray.length(); k++) {
                choices.add(choiceArray.getString(k));
            }
            input.setChoiceData(choices);
            inputs.add(input);
        }
        return inputs;
    }

    /**
     * Each line is an array of ECU objects; a line that is not an array, or an ECU that is not an
     * object, throws.
     */
    private static ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> ecuLines(JSONArray lines) throws JSONException {
        ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> result = new ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>>();
        for (int i = 0; lines != null && i < lines.length(); i++) {
            ArrayList<BasicEcuNetWorkLayoutBean> line = new ArrayList<BasicEcuNetWorkLayoutBean>();
            JSONArray ecus = lines.getJSONArray(i);
            for (int k = 0; k < ecus.length(); k++) {
                line.add(ecu(ecus.getJSONObject(k)));
            }
            result.add(line);
        }
        return result;
    }

    /**
     * Null gives null; otherwise the ECU is filled and given its "subcolors" list, which fill
     * would skip.
     */
    private static BasicEcuNetWorkLayoutBean ecu(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        BasicEcuNetWorkLayoutBean ecu = fill(new BasicEcuNetWorkLayoutBean(), object);
        ecu.setArSubColor(integers(object.optJSONArray("subcolors")));
        return ecu;
    }

    /**
     * getInt accepts numbers and numeric text, such as 255 or "255"; anything else throws and the
     * screen is refused. A missing array gives an empty list.
     */
    private static ArrayList<Integer> integers(JSONArray array) throws JSONException {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int i = 0; array != null && i < array.length(); i++) {
            result.add(array.getInt(i));
        }
        return result;
    }

    /**
     * beanClass needs a public no-argument constructor. If creating a bean fails, the error is
     * rethrown as JSONException so the whole screen is refused. A missing array gives an empty
     * list.
     */
    private static <T> ArrayList<T> list(JSONArray array, Class<T> beanClass) throws JSONException {
        ArrayList<T> result = new ArrayList<T>();
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                result.add(fill(beanClass.newInstance(), array.getJSONObject(i)));
            } catch (InstantiationException | IllegalAccessException e) {
                throw new JSONException(e.toString());
            }
        }
        return result;
    }

    /**
     * Sets each plain value of the object through the bean's setter of the same name
     * ("title" -> setTitle), converting the text to the setter's type.
     */
    public static <T> T fill(T bean, JSONObject object) {
        // getMethods lists public methods, inherited ones included, so setters declared in a base
        // bean class are filled too.
        for (Method method : bean.getClass().getMethods()) {
            String name = method.getName();
            // Only one-argument methods named "set" followed by at least one more letter count.
            if (!name.startsWith("set") || name.length() < 4 || method.getParameterTypes().length != 1) {
                continue;
            }
            // For setSysId, the value is looked for under "sysId" first and then under "sysid", so
            // keys may be all lower case.
            String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
            Object value = object.opt(key);
            if (value == null) {
                value = object.opt(key.toLowerCase());
            }
            // A missing key, an array or an object leaves the property as it was; callers set
            // those by hand.
            if (value == null || value instanceof JSONArray || value instanceof JSONObject) {
                continue;
            }
            // Setters taking any other parameter type, such as float or a wrapper class, are left
            // alone.
            Class<?> type = method.getParameterTypes()[0];
            String text = String.valueOf(value);
            try {
                if (type == String.class) {
                    method.invoke(bean, text);
                } else if (type == int.class) {
                    // Numbers are parsed from their trimmed text: " 12 " sets 12, but "12.5" fails
                    // to parse as an int and leaves the property unset.
                    method.invoke(bean, Integer.parseInt(text.trim()));
                } else if (type == long.class) {
                    method.invoke(bean, Long.parseLong(text.trim()));
                } else if (type == double.class) {
                    method.invoke(bean, Double.parseDouble(text.trim()));
                } else if (type == boolean.class) {
                    // "1" and "true" in any case give true; "0", "yes" and everything else give
                    // false.
                    method.invoke(bean, "1".equals(text) || Boolean.parseBoolean(text));
                }
            } catch (Exception e) {
                // a value of the wrong form leaves the property unset
            }
        }
        // Returns the same bean, so calls can be nested as in list and ecu.
        return bean;
    }
}
