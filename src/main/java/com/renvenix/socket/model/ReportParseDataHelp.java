package com.renvenix.socket.model;

/** State shared while the report server's answers are read. */
public class ReportParseDataHelp {
    /** Set when a VIN was asked for; the next configuration frame of the server answers it. */
    public static boolean IS_NEED_VIN_CONFIG = false;
    /** Set once the report connection was closed or lost. */
    public static boolean isCloseConnect = false;
}
