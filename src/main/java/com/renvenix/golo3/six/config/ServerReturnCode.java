/*
 * Integer result codes for requests: zero and the positive values come from the server, while the
 * negative ones from -9999 to -9992 are set by the client for network, timeout, parse and paging
 * failures.
 */
package com.renvenix.golo3.six.config;

public final class ServerReturnCode {
    //定义成功标示
    public static final int SUCCESSFUL = 0;
    // Token失效
    public static final int TOKEN_LOSE = 10003;

    public static final int CODE_ERROR = 1025;
    public static final int GET_LOCATION_FAIL = 1026;
    public static final int SEND_VERIF_CODE_FAIL = 1020;
    public static final int SMS_VERIFICATION_IS_ONLINE_TODAY = 30040;
    public static final int DIAGING = 6;//车机正在执行诊断，只能查看，不允许继续诊断

    public static final int SERIAL_OFFLINE = 1000006;

    public static final int UNBIND_SHOP_TIME = 365;

    //客户端定义
    // 请求异常
    public static final int REQUEST_EXCEPTION = -9997;
    //网络无连接
    public static final int NET_WORK_FAIL = -9999;
    //无数据返回
    public static final int NO_DATA = -9996;
    // 连接超时或服务器异常
    public static final int TIME_OUT = -9998;
    // 连接异常
    public static final int CONNECTION_FAIL = -9994;
    // 取消下载
    public static final int DOWNLOAD_CANNNEL = -9993;
    // 解析数据异常
    public static final int DATA_PARSE_EXCEPTION = -9992;
    // 请求的数据已经到末尾
    public static final int NO_MORE_DATA = -9995;
}
