/*
 * Base for the module's server calls. REST calls start from getRequestParams and add their own
 * values. getSignUrl then appends a sign built from those params and the stored token, and
 * httpManager sends the request. SOAP calls build a body with getSoapObjectParams and a header
 * with createHead, wrap both with getSoapSerializationEnvelope and send through getHttpTransport;
 * BaseManager turns the answer into a bean. All parameters must be in place before signing,
 * because the sign covers only what is present then.
 */
package com.renvenix.diagnose.module.base;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvenix.config.db.ConfigDBManager;
import com.renvenix.diagnose.Common.MD5Util;
import com.renvenix.diagnose.Common.SignUtils;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.network.http.SyncHttpClient;
import com.renvenix.framework.network.http.SyncHttpTransportSE;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The base of the module's server calls: REST through httpManager, SOAP through the transport of
 * getHttpTransport, the addresses by key from the config database, and the signatures the
 * servers check.
 */
public class BaseAction {
    /** The namespace of the SOAP services' methods. */
    public static final String SOAP_NAMESPACE = "http://www.x431.com";
    /**
     * Used by the one-argument getHttpTransport.
     */
    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    protected Context mContext;
    /**
     * Shared instance from SyncHttpClient.getInstance, so every action sends through the same
     * client.
     */
    protected SyncHttpClient httpManager;
    protected RequestParams params;

    public BaseAction(Context context) {
        mContext = context;
        httpManager = SyncHttpClient.getInstance();
    }

    /** The server address kept under key in the config database; "" when there is none. */
    public String getUrlByKey(String key) throws HttpException {
        String url = ConfigDBManager.getInstance(mContext).getUrlByKey(key);
        // A missing key gives "" instead of null, so callers can concatenate without a null check.
        return url == null ? "" : url;
    }

    public SoapObjectParams getSoapObjectParams(String methodName) {
        return new SoapObjectParams(SOAP_NAMESPACE, methodName);
    }

    /** The SOAP header: who calls (app and user) and the signature of the call's values. */
    public Element[] createHead(SoapObject params) {
        PreferencesManager prefs = PreferencesManager.getInstance(mContext);
        // "" when no user is stored.
        String userId = prefs.get("user_id", "");
        StringBuilder values = new StringBuilder();
        // Concatenates the body's property values in property order with no separator, then adds
        // the token and takes the MD5. Values "a" and "b" with token "t" sign "abt", so reordering
        // properties changes the sign.
        for (int i = 0; i < params.getPropertyCount(); i++) {
            values.append(params.getPropertyAsString(i));
        }
        Element auth = new Element().createElement(SOAP_NAMESPACE, "authenticate");
        auth.addChild(Element.ELEMENT, child("app_id", DiagnoseUrl.TCARAPP_ID_VALUE));
        auth.addChild(Element.ELEMENT, child("user_id", userId));
        auth.addChild(Element.ELEMENT, child("sign", MD5Util.MD5(values + prefs.get("token", ""))));
        return new Element[]{auth};
    }

    private static Element child(String name, String text) {
        // Children have no namespace; a null text becomes "" so the element still carries a text
        // node.
        Element e = new Element().createElement(null, name);
        e.addChild(Element.TEXT, text == null ? "" : text);
        return e;
    }

    public SyncHttpTransportSE getHttpTransport(String url) {
        return getHttpTransport(url, DEFAULT_TIMEOUT);
    }

    public SyncHttpTransportSE getHttpTransport(String url, int timeout) {
        return new SyncHttpTransportSE(url, timeout);
    }

    public SoapSerializationEnvelope getSoapSerializationEnvelope(Element[] head, SoapObject body) {
        // SOAP 1.1 envelope with the header as headerOut and the params as its body.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.headerOut = head;
        envelope.setOutputSoapObject(body);
        return envelope;
    }

    public <T> T soapToBean(Class<T> cls, SoapEnvelope envelope) {
        return BaseManager.soapToBean(cls, envelope, null);
    }

    public <T> T soapToBean(Class<T> cls, SoapEnvelope envelope, String[] listNames) {
        return BaseManager.soapToBean(cls, envelope, listNames);
    }

    public String soapToJson(Class<?> cls, SoapEnvelope envelope, String[] listNames) {
        return BaseManager.soapToJson(cls, envelope, listNames);
    }

    /** Calls a SOAP method whose answer is a plain status (and data). */
    public CommonResponse callCommonResponse(String url, SoapObject params, Element[] head) throws HttpException {
        try {
            SyncHttpTransportSE transport = getHttpTransport(url);
            SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(head, params);
            // Empty SOAP action; the transport's url alone picks the service.
            transport.call("", envelope);
            // Null when the answer has no SoapObject body, because BaseManager.soapToJson returns
            // null then.
            return soapToBean(CommonResponse.class, envelope);
        } catch (Exception e) {
            // Any failure, from the network to building the bean, reaches the caller as
            // HttpException.
            throw new HttpException(e);
        }
    }

    public <T> T jsonToBean(String json, Class<T> cls) throws HttpException {
        try {
            // Gson returns null for null or empty json; only JsonParseException is wrapped into
            // HttpException.
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            throw new HttpException(e);
        }
    }

    /** The parameters every REST call carries: the app and the user. */
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("app_id", DiagnoseUrl.TCARAPP_ID_VALUE);
        requestParams.put("user_id", PreferencesManager.getInstance(mContext).get("user_id", ""));
        // Every REST call carries ver 1.0 next to app and user.
        requestParams.put("ver", "1.0");
        return requestParams;
    }

    /** The url with the signature of the parameters (made with the user's token) added. */
    public String getSignUrl(String url, RequestParams requestParams) {
        String token = PreferencesManager.getInstance(mContext).get("token", "");
        // The token is "" when none is stored.
        String sign = SignUtils.getSign(token, requestParams.getUrlParams());
        // Adds "&" when the url already has a query, else "?": "h/x" becomes "h/x?sign=S" and
        // "h/x?a=1" becomes "h/x?a=1&sign=S".
        return url + (url.contains("?") ? "&" : "?") + "sign=" + sign;
    }

    public String getMd5Sign(String token, Map<String, String> params) {
        // A null token counts as "", so the MD5 is taken of the link string alone.
        return MD5Util.MD5(createLinkString(params) + (token == null ? "" : token));
    }

    /** "k1=v1&k2=v2..." of the non-empty parameters, keys sorted. */
    public String createLinkString(Map<String, String> params) {
        Map<String, String> filtered = SignUtils.paraFilter(params);
        List<String> keys = new ArrayList<>(filtered.keySet());
        // Keys are sorted so the same parameters always give the same string: {b=2, a=1} gives
        // "a=1&b=2".
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(filtered.get(key));
        }
        return sb.toString();
    }
}
