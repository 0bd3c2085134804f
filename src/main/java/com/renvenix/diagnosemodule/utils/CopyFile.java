package com.renvenix.diagnosemodule.utils;

import java.io.File;

/**
 * File helpers of the diagnosis module.
 */
public class CopyFile {
    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delectFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
