package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnosemodule.JsonConstText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one screen of engine data in the form DiagnoseUIDataBusiness reads:
 * {"type": type, "data": {"ui_type": uiType, ...}}. AddDataJsonObjToNewJson starts a new screen and
 * returns its data object to fill; getRootObjStrAddReset returns the screen and starts over.
 */
public class NewFrameData2JsonUtil {
    private static JSONObject root;

    public static synchronized JSONObject AddDataJsonObjToNewJson(String type, String uiType) throws JSONException {
        JSONObject data = new JSONObject();
        data.put(JsonConstText.Const_Text_UIType, uiType);
        root = new JSONObject();
        root.put(JsonConstText.Const_Text_Type, type);
        root.put(JsonConstText.Const_Text_Data, data);
        return data;
    }

    public static synchronized String getRootObjStrAddReset() {
        String text = root == null ? "" : root.toString();
        root = null;
        return text;
    }
}
