package com.renvenix.physics.utils;

/** Where the device layer keeps its files: the app's package folder on external storage. */
public class DeviceProperties {
    private static String PACKAGE_PATH = "renvenix/";

    public static void setetPACKAGE_PATH(String packagePath) {
        PACKAGE_PATH = packagePath;
    }

    public static String getPACKAGE_PATH() {
        return PACKAGE_PATH;
    }
}
