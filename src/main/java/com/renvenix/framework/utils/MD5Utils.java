package com.renvenix.framework.utils;

import okio.ByteString;

/**
 * MD5 digests as lower-case hex, for request signs.
 */
public class MD5Utils {
    public static String MD5(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }

    public static String encrypt(String text) {
        return MD5(text);
    }
}
