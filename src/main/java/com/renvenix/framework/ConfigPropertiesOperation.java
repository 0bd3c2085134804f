/*
 * Holds one shared AssertPropertyFileOperation for "config.properties"; getInstance builds it on
 * the first call and returns it afterwards.
 */
package com.renvenix.framework;

import android.content.Context;

public class ConfigPropertiesOperation extends AssertPropertyFileOperation {
    private static ConfigPropertiesOperation mConfigPropertiesOperation = null;

    public static ConfigPropertiesOperation getInstance(Context context) {
        // Contexts passed on later calls are ignored.
        if (mConfigPropertiesOperation == null)
            mConfigPropertiesOperation = new ConfigPropertiesOperation(context);
        return mConfigPropertiesOperation;
    }

    private ConfigPropertiesOperation(Context context) {
        super(context, "config.properties");
    }
}
