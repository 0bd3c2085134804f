package com.hw.common.utils;

/**
 * String checks.
 */
public class StringUtils {
    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
