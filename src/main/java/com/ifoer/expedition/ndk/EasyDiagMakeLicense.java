package com.ifoer.expedition.ndk;

/** Makes the licence of a downloaded vehicle software for the EasyDiag connectors (native library "LICENSE"). */
public class EasyDiagMakeLicense {
    static {
        System.loadLibrary("LICENSE");
    }

    /** Makes the licence for the software in the zip into the version folder; true when made. */
    public native boolean autoMakeLicense(String zipPath, String licensePath);
}
