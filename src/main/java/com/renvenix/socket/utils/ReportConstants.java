/*
 * Defines the int message codes for the data service socket: connect error, login success and
 * failure, upload, reconnect, VIN matching results and timeout, and several configuration
 * switches. The values are distinct and form one consecutive run, so a new code should take the
 * next unused number. The one mutable static flag, isCCCReport, starts false and is process-wide
 * state.
 */
package com.renvenix.socket.utils;

/**
 * All members are static, so callers reach them through the class name, and isCCCReport is the
 * only field that can change at runtime.
 */
public class ReportConstants {

    /**
     * Socket链接数据服务错误消息码
     */
    public static final int MESSAGE_SOCKET_CONNECT_DATA_SERVICE_ERROR = 0x7101;

    /**
     * Socket传输数据服务(login)连接成功消息码
     */
    public static final int SOCKET_LOGIN_PACKAGE_SUCCESS_MESSAGE = 0x7102;

    /**
     * Socket传输数据服务(login)连接失败消息码
     */
    public static final int SOCKET_LOGIN_PACKAGE_FAILED_MESSAGE = 0x7103;

    /**
     * Socket数据上传成功消息码
     */
    public static final int SOCKET_REPORT_UPLOAD_SUCCESS_MESSAGE = 0x7104;

    /**
     * 数据服务连接断开恢复成功消息码
     */
    public static final int MESSAGE_DATA_SOCKET_RECONNECT_SUCCESS = 0x7105;

    /**
     * 数据服务连接断开恢复 【重连中】 消息码
     */
    public static final int MESSAGE_DATA_SOCKET_RECONNECTING = 0x7106;

    /**
     * DEMO消息码
     */
    public static final int MESSAGE_DEMO_TYPE = 0x7107;

    /**
     * 接收远程发起诊断请求成功消息码
     */
    public static final int MESSAGE_RECEIVE_REMOTE_CMD = 0x7108;

    /**
     * VIN码匹配成功消息码
     */
    public static final int MESSAGE_VIN_CONFIG_SUCCESS = 0x7109;

    /**
     * VIN码匹配失败消息码
     */
    public static final int MESSAGE_VIN_CONFIG_FAILED = 0x710A;

    /**
     * VIN码等待超时消息码
     */
    public static final int MESSAGE_VIN_CONFIG_WAITING_TIME_OUT = 0x710B;

    /**
     * 上传应用日志开关
     */
    public static final int MESSAGE_UPLOAD_APP_LOG_CONFIG = 0x710C;

    /**
     * 配置美国自动发邮件地址
     */
    public static final int MESSAGE_AMERICA_PILE_EMAIL_CONFIG = 0x710D;

    /**
     * 配置打印APP日志
     */
    public static final int MESSAGE_APP_LOG_SWITCH_CONFIG = 0x710E;

	///////////////////////////////////////////////////////////////////////////
    // 判断诊断类型【远程/CCC】
	///////////////////////////////////////////////////////////////////////////

    public static boolean isCCCReport = false;
}
