package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnosemodule.JsonConstText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the data a remote diagnosis exchanges besides the screens into the engine's screen form,
 * so the other side reads it with DiagnoseUIDataBusiness.
 */
public class JsonUtils {
    /** a remote "other" message (download states and the like) */
    public static final String TYPE_REMOTE_OTHER = "1000";
    /** the vehicle information the user side sends to the technician */
    public static final String TYPE_REMOTE_VEHICLE_INFO = "1001";
    /** the fault codes of each system, for a web technician */
    public static final String TYPE_WEB_REMOTE_SYSTEM_FAULT_CODE = "1002";

    private static String wrap(String type, JSONObject data) {
        JSONObject root = new JSONObject();
        try {
            data.put(JsonConstText.Const_Text_UIType, type);
            root.put(JsonConstText.Const_Text_Type, type);
            root.put(JsonConstText.Const_Text_Data, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }

    public static String specialRemoteOtherJsonUser(JSONObject data, String message) {
        try {
            data.put(JsonConstText.Const_Text_Content, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrap(TYPE_REMOTE_OTHER, data);
    }

    public static String specialRemoteVehicleInfoJsonUser(JSONObject vehicleInfo) {
        return wrap(TYPE_REMOTE_VEHICLE_INFO, vehicleInfo);
    }

    public static String specialWebRemoteSyestemFaultCodeJsonUser(JSONObject faultCodes) {
        return wrap(TYPE_WEB_REMOTE_SYSTEM_FAULT_CODE, faultCodes);
    }
}
