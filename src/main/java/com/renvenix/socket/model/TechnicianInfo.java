/*
 * Holds the current technician's details in static fields shared process-wide; clean() blanks the
 * strings but leaves isWebTech unchanged.
 */
package com.renvenix.socket.model;

public class TechnicianInfo {

    public static boolean isWebTech = false;

    public static String id = "";

    // 手机号码
    public static String moblie = "";

    public static String name = "";

    // 实时建议
    public static String advise = "";

    // 清除数据
    public static void clean() {
        id = "";
        moblie = "";
        name = "";
        advise = "";
    }
}
