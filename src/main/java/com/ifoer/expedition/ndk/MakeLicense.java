package com.ifoer.expedition.ndk;

/** Makes the licence of a downloaded vehicle software (native library "MakeLicense"). */
public class MakeLicense {
    static {
        System.loadLibrary("MakeLicense");
    }

    /** Makes the licence for the software in the zip into the version folder; true when made. */
    public native boolean autoMakeLicense(String zipPath, String licensePath);
}
