package com.renvenix.diagnose.module.base;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import java.util.Arrays;
import java.util.List;

/**
 * Turns SOAP answers into the module's data objects: the answer's result element (the first
 * element inside the response) becomes JSON, nested elements objects, and each element named in
 * listNames an array even when it comes once; Gson then fills the class.
 */
public class BaseManager {
    /** The answer's result as JSON text, or null when the envelope holds none. */
    public static String soapToJson(Class<?> cls, SoapEnvelope envelope, String[] listNames) {
        if (envelope == null || !(envelope.bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject body = (SoapObject) envelope.bodyIn;
        SoapObject result = body;
        if (body.getPropertyCount() == 1 && body.getProperty(0) instanceof SoapObject) {
            result = (SoapObject) body.getProperty(0);
        }
        try {
            return toJson(result, listNames == null ? List.of() : Arrays.asList(listNames)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static <T> T soapToBean(Class<T> cls, SoapEnvelope envelope, String[] listNames) {
        String json = soapToJson(cls, envelope, listNames);
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    private static JSONObject toJson(SoapObject object, List<String> listNames) throws JSONException {
        JSONObject json = new JSONObject();
        for (String name : listNames) {
            if (object.hasProperty(name)) {
                json.put(name, new JSONArray());
            }
        }
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, info);
            Object value = info.getValue();
            Object converted = value instanceof SoapObject ? toJson((SoapObject) value, listNames)
                    : value == null ? JSONObject.NULL : value.toString();
            if (listNames.contains(info.getName())) {
                json.getJSONArray(info.getName()).put(converted);
            } else {
                json.put(info.getName(), converted);
            }
        }
        return json;
    }
}
