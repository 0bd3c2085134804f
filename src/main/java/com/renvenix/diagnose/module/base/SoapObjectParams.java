/*
 * SOAP request object whose addProperty drops any property whose value is null or whose string
 * form is empty, logs the skipped name, and otherwise adds it as usual.
 */
package com.renvenix.diagnose.module.base;

import android.text.TextUtils;

import com.renvenix.framework.utils.NLog;

import org.ksoap2.serialization.SoapObject;

/**
 * 忽略值为null或空的参数.
 *
 */
public class SoapObjectParams extends SoapObject {

    private final String tag = SoapObjectParams.class.getSimpleName();

    public SoapObjectParams() {
        super();
    }

    public SoapObjectParams(String namespace, String name) {
        super(namespace, name);
    }

    @Override
    public SoapObject addProperty(String name, Object value) {
        // Because the test uses String.valueOf, any object whose toString is empty is also
        // dropped; returning this keeps chained addProperty calls working.
        if (value == null || TextUtils.isEmpty(String.valueOf(value))) {
            NLog.i(tag, "addProperty name is " + name + " and value is " + value);
            return this;
        }

        return super.addProperty(name, value);
    }
}
