/*
 * Integer status codes for socket connect and read results and for golo wifi setting and query
 * results. Success codes share the value 0, so only one of them can appear as a switch label.
 */
package com.renvenix.golo3.tools;

/**
 * 通用状态码类。
 *
 */
public final class StateCode {
    public static final int ERROR_SUCCESS = 0;
    public static final int SOKCET_CONNECT_SUCCESS = 0;
    
    public static final int SOCKET_READ_DATA_FIAL = 1000;
    public static final int SOCKET_READ_DATA_SUCCESS = 1001;
    /**
     * -1 stands apart from the 1000-range socket error codes.
     */
    public static final int SOCKET_CONNECT_FIAL = -1;
    public static final int SOCKET_CONNECT_ERROR_NONE=1003;   //socket 连接失败
    public static final int SOCKET_CONNECT_ERROR_PARAMENTER_INVALID=1004;   //参数为无效值
    public static final int SOCKET_CONNECT_ERROR_HOST_INVALID=1005;  //host主机地址无效
    public static final int SOCKET_CONNECT_ERROR_OUT_STREAM_NULL=1007;  //获取输出流为空
    public static final int SOCKET_CONNECT_ERROR_OUT_IOEXCEPTION=1008;  //获取输出流出错。
    public static final int SOCKET_ERROR_WAITED_TIMEOUT = 1009;  //等待服务器响应超时。 
  //golo wifi 设置状态码
    public static final int GOLOWIFI_SETTING_SUCC=20;
    /**
     * Setting and query results form pairs: even numbers for success, odd for failure.
     */
    public static final int GOLOWIFI_SETTING_FAIL=21;
    
    public static final int GOLOWIFI_QUERY_SUCC=22;
    public static final int GOLOWIFI_QUERY_FAIL=23;
    public static final int GOLOWIFI_SERIAL_NO_ERROR=24;  //序列号不合法。
}
