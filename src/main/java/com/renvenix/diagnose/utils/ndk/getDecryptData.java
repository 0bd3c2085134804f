package com.renvenix.diagnose.utils.ndk;

/** Decrypts a vehicle software's online configuration file (native library "DecryptData"). */
public class getDecryptData {
    static {
        System.loadLibrary("DecryptData");
    }

    /** The decrypted data, or null when it cannot be decrypted. */
    public native byte[] getDecryptData(String key, String serialNo, byte[] data, int length);
}
