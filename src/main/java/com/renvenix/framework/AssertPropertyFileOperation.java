package com.renvenix.framework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A properties file read from the app's assets; a missing file gives no properties.
 */
public class AssertPropertyFileOperation {
    protected final Properties properties = new Properties();

    public AssertPropertyFileOperation(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            properties.load(in);
        } catch (IOException e) {
            properties.clear();
        }
    }
}
